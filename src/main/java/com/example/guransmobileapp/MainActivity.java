/*
 * Home screen. On creation it enqueues a token request and eleven page-content requests, plays a
 * muted looping video, and shows a four-row menu, a floating button and a bottom app bar for
 * navigation. Each content callback parses the returned HTML into a Spanned and serialises it
 * back. It then saves the title and that HTML in its own SharedPreferences file, under the keys
 * "title" and "intro". The token callback saves the token and its expiry, opens a Realm and, when
 * a network is present, calls fetchPlan. fetchPlan sends the token, replaces the stored PlanModel
 * rows with the downloaded plans, and closes that Realm.
 */
package com.example.guransmobileapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.bottomappbar.BottomAppBar;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.VideoView;

import com.example.guransmobileapp.Calculator.CalculatorAcivity;
import com.example.guransmobileapp.Calculator.PlanModel;
import com.example.guransmobileapp.Rest.ApiClientHosted;
import com.example.guransmobileapp.Rest.ApiClientOffline;
import com.example.guransmobileapp.Rest.ApiInterface;
import com.example.guransmobileapp.Rest.model.AuthTokenBody;
import com.example.guransmobileapp.Rest.model.TokenModel;
import com.example.guransmobileapp.about_us.AboutUsActivity;
import com.example.guransmobileapp.about_us.model.IntroductionModel;
import com.example.guransmobileapp.branches.BranchesActivity;
import com.example.guransmobileapp.faq.FAQActivity;
import com.example.guransmobileapp.login.LoginActivity;
import com.example.guransmobileapp.press_release.PressReleaseActivity;
import com.example.guransmobileapp.products.ProductsActivity;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MainActivity extends AppCompatActivity {
    /**
     * Set only by fetchAuthorization's response callback. fetchPlan concatenates it into the
     * Authorization value, so a call made before the token arrives sends "Bearer null".
     */
    String token;
    /**
     * pageContent and pageTitle are shared by every fetch callback below. Each callback stores
     * them only right after filling them from its own non-null body.
     */
    Spanned pageContent;
    String pageTitle;
    /**
     * Holds the Realm-managed PlanModel most recently created inside fetchPlan's write
     * transaction.
     */
    PlanModel storedPlan;
    private Context context;
    /**
     * Log tag for every onFailure handler in this class.
     */
    private static final String TAG =MainActivity.class.getSimpleName();
    RealmList<PlanModel> planModels;
    /**
     * Opened in fetchAuthorization's callback and closed at the end of a successful fetchPlan, so
     * each plan download needs a fresh open first.
     */
    Realm realm;
    FloatingActionButton fab;
    View view;
    BottomAppBar bottomAppBar;
        ListView simpleList;
    /**
     * title, info and thumbnail are parallel arrays. Entry i of each fills row i of the menu list.
     * Their order must match the position checks in the item click listener: 0 products, 1
     * calculator, 2 about us, 3 branches.
     */
    String title[] = {"PRODUCT", "CALCULATOR", "ABOUT US", "BRANCHES"};
    String info[] = {"We offer 8 life insurance product ", "calculate your Premium for product", "Know about our company","Find us our branches"};
    int thumbnail[] = {R.drawable.ic_view_carousel_black_24dp, R.drawable.calculator_icon, R.drawable.ic_account_box_black_24dp,R.drawable.ic_place_black_24dp};

    /**
     * Builds the screen and starts every background request. Each fetch call only enqueues a
     * request and returns at once. Responses arrive later in no fixed order, so the UI setup below
     * does not wait on the network.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);

        // Only this request leads on to fetchPlan. The eleven content requests after it are
        // independent of the token, and each overwrites the shared pageContent and pageTitle
        // fields when its response comes in.
        fetchAuthorization();
        fetchFaq();
        fetchIntroduction();
        fetchCitizenCharter();
        fetchAgrim();
        fetchAnnual();
        fetchForeign();
        fetchJeevanRakshya();
        fetchJeevanShree();
        fetchSanjeevani();
        fetchSavadhik();
        fetchSurakshit();

        VideoView videoView = findViewById(R.id.video_view);

        // The video is addressed as a raw resource of this package through an android.resource
        // URI, so it plays from the APK without network access.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/gurans");
        videoView.setVideoURI(uri);
        // Once prepared, the player is set to loop and both channel volumes are set to 0, so the
        // clip repeats silently for as long as the screen is shown.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(0, 0);
                mediaPlayer.start();
            }
        });
        // start() is also called here. The prepared listener starts the player again once it is
        // ready.
        videoView.start();

        simpleList = findViewById(R.id.list);
        // The adapter gets the application context. It uses it only to obtain a LayoutInflater for
        // the rows.
        CustomAdapterList customAdapter = new CustomAdapterList(getApplicationContext(), title,info, thumbnail);
        simpleList.setAdapter(customAdapter);

        // Each index is tested with a separate if. A position outside 0..3 matches none and does
        // nothing.
        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                if (position == 0) {
                    Intent intent = new Intent(MainActivity.this, ProductsActivity.class);
                    startActivity(intent);
                }
                if (position == 1) {
                    Intent intent = new Intent(MainActivity.this, CalculatorAcivity.class);
                    startActivity(intent);
                }
                if (position == 2) {
                    Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
                    startActivity(intent);
                }
                if(position==3)
                {
                    Intent intent = new Intent(MainActivity.this, BranchesActivity.class);
                    startActivity(intent);
                }

            }
        });


        fab = findViewById(R.id.fab);
        // The floating button enqueues a new token request and then opens the login screen.
        // finish() removes this screen from the back stack, so pressing back from login does not
        // return here. The token callback arrives after this activity has already been finished.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchAuthorization();

                Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(loginIntent);
                finish();
            }
        });



        bottomAppBar = findViewById(R.id.bottom_app_bar);
        // The bottom bar's menu items are replaced by those of the navigation menu resource. The
        // switch below handles their ids.
        bottomAppBar.replaceMenu(R.menu.navigation);
        bottomAppBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
               switch (menuItem.getItemId())
               {
                   // Home reloads this screen: finish() plus a new MainActivity intent runs
                   // onCreate again, which re-enqueues every fetch and restarts the video.
                   case R.id.navigation_home: {
                       Intent homeIntent = new Intent(MainActivity.this, MainActivity.class);
                       finish();
                       startActivity(homeIntent);
                   } break;
                   case R.id.navigation_call:{
                       // ACTION_DIAL opens the dialer with the number filled in, without placing
                       // the call. The number comes from the phone_no string resource.
                       Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+getString(R.string.phone_no)));
                        startActivity(intent);

                   } break;
                   case  R.id.navigation_press_release:{
                       Intent intent=new Intent(MainActivity.this, PressReleaseActivity.class);
                       startActivity(intent);
                   }break;
                   case R.id.navigation_faq:{
                       Intent intent=new Intent(MainActivity.this, FAQActivity.class);
                       startActivity(intent);
                   }break;
               }
                // true is returned for every item, including ids the switch does not handle, so
                // each click counts as consumed.
                return true;
            }
        });
    }



    /**
     * Replaces the default back behaviour and does not call super. The only way this method closes
     * the screen is the Yes button.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to Exit ?");

        // A cancelable dialog can also be dismissed by back or by an outside tap, which leaves the
        // screen open like No.
        builder.setCancelable(true);

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Downloads the plan list with the stored bearer token and mirrors it into Realm.
     * Precondition: token and realm must already be set by fetchAuthorization's callback, which is
     * the only caller here. On a non-2xx status nothing is written and the realm stays open. On a
     * transport or parse failure the error is logged and a toast is shown.
     */
    public void fetchPlan(){
        Retrofit retrofit= ApiClientHosted.getCacheEnabledRetrofit(this);
        ApiInterface apiInterface=retrofit.create(ApiInterface.class);
        Call<List<PlanModel>> call=apiInterface.getPlan("Bearer "+ token);
        call.enqueue(new Callback<List<PlanModel>>() {
            @Override
            public void onResponse(Call<List<PlanModel>> call, Response<List<PlanModel>> response) {
                // Only a 2xx response reaches the database code. The body is used as the complete
                // new list of plans.
                if(response.isSuccessful())
                {
                  List<PlanModel> planModelList=response.body();
                    if(planModelList.size()>1) {
                        planModelList.get(1).getTitle();
                        planModelList.get(1).getId();
                    }
                    // replace all stored plans with the fetched ones
                    realm.beginTransaction();
                    // The delete is committed in its own transaction, separate from the insert
                    // transaction that follows.
                    realm.delete(PlanModel.class);
                    realm.commitTransaction();
                    realm.beginTransaction();
                    // One managed PlanModel is created per fetched plan, with ten fields copied by
                    // hand. Example: three downloaded plans leave exactly three rows, whatever was
                    // stored before.
                    for (int i=0;i<planModelList.size();i++)
                    {
                        // createObject only works inside an open write transaction. Each setter
                        // call below writes straight to the managed object.
                        storedPlan=realm.createObject(PlanModel.class);
                        storedPlan.setTitle(planModelList.get(i).getTitle());
                        storedPlan.setId(planModelList.get(i).getId());
                        storedPlan.setTitleNep(planModelList.get(i).getTitleNep());
                        storedPlan.setMaxSumAssured(planModelList.get(i).getMaxSumAssured());
                        storedPlan.setMinSumAssured(planModelList.get(i).getMinSumAssured());
                        storedPlan.setMaxTerm(planModelList.get(i).getMaxTerm());
                        storedPlan.setMinTerm(planModelList.get(i).getMinTerm());
                        storedPlan.setMaxAgeAtEntry(planModelList.get(i).getMaxAgeAtEntry());
                        storedPlan.setMinAgeAtEntry(planModelList.get(i).getMinAgeAtEntry());
                        storedPlan.setMaxAgeAtMaturity(planModelList.get(i).getMaxAgeAtMaturity());
                    }
                    realm.commitTransaction();
                    // Closes the instance opened in fetchAuthorization. Any later fetchPlan
                    // depends on that callback reopening realm first.
                    realm.close();
                }
            }
            @Override
            public void onFailure(Call<List<PlanModel>> call, Throwable t) {
                Log.e(TAG, t.toString());
                // Any transport or conversion failure shows the same generic toast, after the
                // exception has been logged.
                Toast.makeText(MainActivity.this, "Failure", Toast.LENGTH_LONG).show();
            }
        });

    }
 /**
  * Fetches the introduction page by passing its path to getIntroduction, and caches it in the
  * "Introduction" preferences file. Every content fetch below repeats this pattern. A null body,
  * which is what Retrofit gives for a non-2xx status, returns early and leaves the previously
  * saved entries unchanged.
  */
 public void fetchIntroduction(){
     Retrofit retrofit=ApiClientOffline.getCacheEnabledRetrofit(this);
     ApiInterface apiInterface= retrofit.create(ApiInterface.class);
     Call<IntroductionModel> call= apiInterface.getIntroduction("/wp/v2/pages/2");
     call.enqueue(new Callback<IntroductionModel>() {
         @Override
         public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
             IntroductionModel introductionModel=response.body();
             if(introductionModel!=null) {
                 // The two null arguments mean there is no image getter and no tag handler, so the
                 // rendered HTML is parsed with the framework's defaults only.
                 pageContent = Html.fromHtml(introductionModel.getContent().getRendered(), null ,null);
                 pageTitle = introductionModel.getTitle().getRendered();
             } else {
                 return;
             }
                 // Html.toHtml serialises the parsed Spanned back to markup. The stored string is
                 // therefore Android's own HTML rendering of the text, not the server's raw
                 // markup.
                 String intro=Html.toHtml(pageContent);
                 // apply() updates the in-memory preferences at once and writes the file to disk
                 // asynchronously, so the network callback does not block on disk I/O.
                 SharedPreferences sharedPreferences=getSharedPreferences("Introduction",MODE_PRIVATE);
                 SharedPreferences.Editor editor=sharedPreferences.edit();
                 editor.putString("title",pageTitle);
                 editor.putString("intro",intro);
                 editor.apply();



         }

         @Override
         public void onFailure(Call<IntroductionModel> call, Throwable t) {
             // Failures are only logged. Whatever an earlier successful response saved stays in
             // the "Introduction" file.
             Log.e(TAG, t.toString());
         }
     });

 }

    /**
     * Same flow as fetchIntroduction, saving to the "faqs" file. The FAQ HTML is also stored under
     * the key "intro", so all these page files share the same two keys.
     */
    public void fetchFaq(){
        Retrofit retrofit=ApiClientOffline.getCacheEnabledRetrofit(this);
        ApiInterface apiInterface= retrofit.create(ApiInterface.class);
        Call<IntroductionModel> call= apiInterface.getFAQ("/wp/v2/pages/212");
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel faqModel=response.body();

                if(faqModel!=null) {
                    pageContent = Html.fromHtml(faqModel.getContent().getRendered(), null , null);
                     pageTitle=faqModel.getTitle().getRendered();
                } else {
                    return;
                }
                String faq=Html.toHtml(pageContent);
                SharedPreferences sharedPreferences=getSharedPreferences("faqs",MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro",faq);
                editor.apply();

            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Same flow, saving the citizen charter page to the "CitizenCharter" file under "title" and
     * "intro".
     */
    public void fetchCitizenCharter(){
        Retrofit retrofit=ApiClientOffline.getCacheEnabledRetrofit(this);
        ApiInterface apiInterface= retrofit.create(ApiInterface.class);
        Call<IntroductionModel> call= apiInterface.getCitizenCharter("/wp/v2/pages/14");
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel citizenCharterModel=response.body();
                if(citizenCharterModel!=null) {
                    pageContent = Html.fromHtml(citizenCharterModel.getContent().getRendered(), null , null);
                    pageTitle=citizenCharterModel.getTitle().getRendered();
                } else {
                    return;
                }
                String charter=Html.toHtml(pageContent);
                SharedPreferences sharedPreferences=getSharedPreferences("CitizenCharter",MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro",charter);
                editor.apply();

            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }
    /**
     * Fetches a post rather than a page. Like every post fetch below, it passes 1 as the second
     * argument. The result is cached in the "Surakshit" file under the shared keys.
     */
    public void fetchSurakshit(){
        Retrofit retrofit=ApiClientOffline.getCacheEnabledRetrofit(this);
        ApiInterface apiInterface= retrofit.create(ApiInterface.class);
        Call<IntroductionModel> call= apiInterface.getSurakshit("/wp/v2/posts/152",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel surakshitModel=response.body();
                    if(surakshitModel!=null) {
                        pageContent = Html.fromHtml(surakshitModel.getContent().getRendered(), null , null);
                        pageTitle=surakshitModel.getTitle().getRendered();
                    } else {
                        return;
                    }
                    String surakshit=Html.toHtml(pageContent);
                    SharedPreferences sharedPreferences=getSharedPreferences("Surakshit",MODE_PRIVATE);
                    SharedPreferences.Editor editor=sharedPreferences.edit();
                    editor.putString("title",pageTitle);
                    editor.putString("intro",surakshit);
                    editor.apply();

            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }
    /**
     * Same post-fetch flow, storing its title and re-serialised HTML in the "Annual" preferences
     * file.
     */
    public void fetchAnnual(){
        Retrofit retrofit=ApiClientOffline.getCacheEnabledRetrofit(this);
        ApiInterface apiInterface= retrofit.create(ApiInterface.class);
        Call<IntroductionModel> call= apiInterface.getAnnual("/wp/v2/posts/150",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel annualModel=response.body();
                if(annualModel!=null) {
                    pageContent = Html.fromHtml(annualModel.getContent().getRendered(), null , null);
                    pageTitle=annualModel.getTitle().getRendered();
                } else {
                    return;
                }
                String annual=Html.toHtml(pageContent);
                SharedPreferences sharedPreferences=getSharedPreferences("Annual",MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro",annual);
                editor.apply();

            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }
    /**
     * Same post-fetch flow, storing its title and re-serialised HTML in the "Foreign" preferences
     * file.
     */
    public void fetchForeign(){
        Retrofit retrofit=ApiClientOffline.getCacheEnabledRetrofit(this);
        ApiInterface apiInterface= retrofit.create(ApiInterface.class);
        Call<IntroductionModel> call= apiInterface.getForeign("/wp/v2/posts/147",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel foreignModel=response.body();
                if(foreignModel!=null) {
                    pageContent = Html.fromHtml(foreignModel.getContent().getRendered(), null , null);
                    pageTitle=foreignModel.getTitle().getRendered();
                } else {
                    return;
                }
                String foreign=Html.toHtml(pageContent);
                SharedPreferences sharedPreferences=getSharedPreferences("Foreign",MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro",foreign);
                editor.apply();

            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }
    /**
     * Same post-fetch flow, storing its title and re-serialised HTML in the "JeevanRakshya"
     * preferences file.
     */
    public void fetchJeevanRakshya(){
        Retrofit retrofit=ApiClientOffline.getCacheEnabledRetrofit(this);
        ApiInterface apiInterface= retrofit.create(ApiInterface.class);
        Call<IntroductionModel> call= apiInterface.getJeevanRakshya("/wp/v2/posts/141",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel jeevanRakshyaModel=response.body();
                if(jeevanRakshyaModel!=null) {
                    pageContent = Html.fromHtml(jeevanRakshyaModel.getContent().getRendered(), null , null);
                    pageTitle=jeevanRakshyaModel.getTitle().getRendered();
                } else {
                    return;
                }
                String jeevanRakshya=Html.toHtml(pageContent);
                SharedPreferences sharedPreferences=getSharedPreferences("JeevanRakshya",MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro",jeevanRakshya);
                editor.apply();

            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }
    /**
     * Same post-fetch flow, storing its title and re-serialised HTML in the "Sanjeevani"
     * preferences file.
     */
    public void fetchSanjeevani(){
        Retrofit retrofit=ApiClientOffline.getCacheEnabledRetrofit(this);
        ApiInterface apiInterface= retrofit.create(ApiInterface.class);
        Call<IntroductionModel> call= apiInterface.getSanjeevani("/wp/v2/posts/137",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel sanjeevaniModel=response.body();
                if(sanjeevaniModel!=null) {
                    pageContent = Html.fromHtml(sanjeevaniModel.getContent().getRendered(), null , null);
                    pageTitle=sanjeevaniModel.getTitle().getRendered();
                } else {
                    return;
                }
                String sanjeevani=Html.toHtml(pageContent);
                SharedPreferences sharedPreferences=getSharedPreferences("Sanjeevani",MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro",sanjeevani);
                editor.apply();

            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }
    /**
     * Same post-fetch flow, storing its title and re-serialised HTML in the "Savadhik" preferences
     * file.
     */
    public void fetchSavadhik(){
        Retrofit retrofit=ApiClientOffline.getCacheEnabledRetrofit(this);
        ApiInterface apiInterface= retrofit.create(ApiInterface.class);
        Call<IntroductionModel> call= apiInterface.getSavadhik("/wp/v2/posts/65",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel savadhikModel=response.body();
                if(savadhikModel!=null) {
                    pageContent = Html.fromHtml(savadhikModel.getContent().getRendered(), null , null);
                    pageTitle=savadhikModel.getTitle().getRendered();
                } else {
                    return;
                }
                String savadhik=Html.toHtml(pageContent);
                SharedPreferences sharedPreferences=getSharedPreferences("Savadhik",MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro",savadhik);
                editor.apply();
            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Same post-fetch flow, storing its title and re-serialised HTML in the "Agrim" preferences
     * file.
     */
    public void fetchAgrim(){
        Retrofit retrofit=ApiClientOffline.getCacheEnabledRetrofit(this);
        ApiInterface apiInterface= retrofit.create(ApiInterface.class);
        Call<IntroductionModel> call= apiInterface.getAgrim("/wp/v2/posts/62",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel agrimModel=response.body();
                if(agrimModel!=null) {
                    pageContent = Html.fromHtml(agrimModel.getContent().getRendered(), null , null);
                    pageTitle=agrimModel.getTitle().getRendered();
                } else {
                    return;
                }
                String agrim=Html.toHtml(pageContent);
                SharedPreferences sharedPreferences=getSharedPreferences("Agrim",MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro",agrim);
                editor.apply();

            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Same post-fetch flow, storing its title and re-serialised HTML in the "JeevanShree"
     * preferences file.
     */
    public void fetchJeevanShree(){
        Retrofit retrofit=ApiClientOffline.getCacheEnabledRetrofit(this);
        ApiInterface apiInterface= retrofit.create(ApiInterface.class);
        Call<IntroductionModel> call= apiInterface.getJeevanShree("/wp/v2/posts/59",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel jeevanshreeModel=response.body();
                if(jeevanshreeModel!=null) {
                    pageContent = Html.fromHtml(jeevanshreeModel.getContent().getRendered(), null , null);
                    pageTitle=jeevanshreeModel.getTitle().getRendered();
                } else {
                    return;
                }
                String jeevanShree=Html.toHtml(pageContent);
                SharedPreferences sharedPreferences=getSharedPreferences("JeevanShree",MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro",jeevanShree);
                editor.apply();

            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Requests a token by posting a username/password body with a JSON content type, then chains
     * into the plan download. Both onCreate and the floating button call it. Each successful
     * response overwrites the saved token and opens a new Realm instance into the realm field.
     */
    public void fetchAuthorization(){
        Retrofit retrofit=ApiClientHosted.getCacheEnabledRetrofit(this);
        ApiInterface apiInterface=retrofit.create(ApiInterface.class);
        Call<TokenModel> call=apiInterface.getToken("application/json",
                new AuthTokenBody("YOUR_USERNAME","YOUR_PASSWORD"));
        call.enqueue(new Callback<TokenModel>() {
            @Override
            public void onResponse(Call<TokenModel> call, Response<TokenModel> response) {
                TokenModel tokenModel=response.body();
                // An error status has no body, so no token is stored and no plans are fetched.
                if(tokenModel==null) {
                    return;
                }
                // The token goes into the field for fetchPlan and into the "Token" preferences
                // file together with its expiry string.
                token=tokenModel.getTokenString();
                String exp=tokenModel.getExpiryDate();

                SharedPreferences sharedPreferences=getSharedPreferences("Token",MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("token",token);
                editor.putString("expDate",exp);
                editor.apply();

                // Realm.init has to run before a RealmConfiguration is built or an instance is
                // opened, so it comes before the builder below.
                Realm.init(getApplicationContext());
                // With deleteRealmIfMigrationNeeded, a changed PlanModel schema wipes the stored
                // database instead of migrating it. The saved plans are gone until the next
                // successful fetchPlan.
                RealmConfiguration config = new RealmConfiguration.Builder()
                        .deleteRealmIfMigrationNeeded()
                        .build();
                realm = Realm.getInstance(config);
                // When no network is reported, fetchPlan is skipped and the instance just opened
                // stays open.
                if(isOnline())
                {fetchPlan(); }
                // Runs as soon as fetchPlan has enqueued its request, so it comes before any plan
                // rows from that response are written.
                Realm.compactRealm(config);
         }

            @Override
            public void onFailure(Call<TokenModel> call, Throwable t) {
                // Every onFailure case shows this connectivity message, including a response that
                // could not be parsed.
                Toast.makeText(MainActivity.this,"You are not connected to Internet",Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Reports online when there is an active network that is connected or still connecting. A
     * connecting network also counts, so a request made after a true result can still end in
     * onFailure.
     */
    protected boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
