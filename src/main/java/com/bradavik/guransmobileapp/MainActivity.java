/*
 * Serves as the app's home screen: it plays a muted looping background video, shows a four-row
 * menu that opens other screens, and wires a bottom bar and a floating button to further screens.
 * On creation it also enqueues a batch of Retrofit requests, and each page request's callback
 * saves the page's title and HTML into its own SharedPreferences file. The token request comes
 * first; its callback stores the token, opens a Realm instance and, when a network is active,
 * calls fetchPlan. fetchPlan needs both that token and that instance, and it replaces every stored
 * PlanModel row with the server's list.
 */
package com.bradavik.guransmobileapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bradavik.guransmobileapp.Calculator.CalculatorAcivity;
import com.bradavik.guransmobileapp.Calculator.PlanModel;
import com.bradavik.guransmobileapp.Rest.ApiClientHosted;
import com.bradavik.guransmobileapp.Rest.ApiClientOffline;
import com.bradavik.guransmobileapp.Rest.ApiInterface;
import com.bradavik.guransmobileapp.Rest.model.AuthTokenBody;
import com.bradavik.guransmobileapp.Rest.model.TokenModel;
import com.bradavik.guransmobileapp.about_us.AboutUsActivity;
import com.bradavik.guransmobileapp.about_us.model.IntroductionModel;
import com.bradavik.guransmobileapp.branches.BranchesActivity;
import com.bradavik.guransmobileapp.faq.FAQActivity;
import com.bradavik.guransmobileapp.login.LoginActivity;
import com.bradavik.guransmobileapp.press_release.PressReleaseActivity;
import com.bradavik.guransmobileapp.products.ProductsActivity;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Recreating this activity, as the home item of the bottom bar does, runs onCreate again and so
 * repeats every request below.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Used as the log tag in each onFailure handler and resolves to "MainActivity".
     */
    private static final String TAG = MainActivity.class.getSimpleName();



    private Context context;

    /**
     * Null until a token response with a body arrives; fetchAuthorization sets it and fetchPlan
     * reads it to build the Authorization header.
     */
    String token;

    /**
     * Opened anew in each successful token callback and closed again by fetchPlan once its write
     * is committed, so it only holds an open instance between those two points.
     */
    Realm realm;

    FloatingActionButton fab;
    BottomAppBar bottomAppBar;
    ListView simpleList;
    View view;
    PlanModel storedPlan;
    /**
     * All the page fetches below share these two fields. Each one stores them only right after
     * filling them from its own response.
     */
    Spanned pageContent=Html.fromHtml(" ");
    String pageTitle=" ";
    /**
     * title, info and thumbnail are parallel arrays: index i in each gives the heading, subtitle
     * and icon of list row i, and the row position picks the screen in the click handler, so all
     * three must keep the same length and order.
     */
    String[] title = {"PRODUCT", "CALCULATOR", "ABOUT US", "BRANCHES"};
    /**
     * Subtitle for the row with the same index in title.
     */
    String[] info ={"We offer 11 life insurance product ","Calculate your Premium for product","Know about our company","Find us our branches"};
    /**
     * Icon resource for the row with the same index in title; four entries to match the four
     * titles.
     */
    int[] thumbnail = {
            R.drawable.ic_view_carousel_black_24dp,
            R.drawable.calculator_icon,
            R.drawable.ic_account_box_black_24dp,
            R.drawable.ic_place_black_24dp,
    };
    RealmList<PlanModel> planModels;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // The action bar is hidden because navigation goes through the bottom app bar and the list
        // instead.
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);
        // Only this request uses ApiClientHosted and a token. The page fetches that follow all use
        // ApiClientOffline and pass no token, so they do not wait for it; all of them are enqueued
        // and return at once, and their callbacks may finish in any order.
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
        fetchBal();
        fetchLokKalyan();
        fetchCorporate();

        final VideoView videoView = findViewById(R.id.video_view);
        // Points at a raw resource packaged inside this app, using getPackageName so the URI
        // matches the installed package.
        Uri video = Uri.parse("android.resource://" + getPackageName() + "/raw/gurans");
        videoView.setVideoURI(video);

        // Background video loops muted
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping and zero volume on both channels are set here because the MediaPlayer
                // only exists once the video is prepared.
                mp.setLooping(true);
                mp.setVolume(0, 0);
                mp.start();
            }
        });
        simpleList = findViewById(R.id.list);
        // The adapter gets the application context and the three parallel arrays, so the row count
        // comes from those arrays.
        CustomAdapterList customAdapterList = new CustomAdapterList(getApplicationContext(),title,info,thumbnail);
        simpleList.setAdapter(customAdapterList);
        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions follow the title array: for example a tap on the third row gives
                // position 2, the "ABOUT US" row, and opens AboutUsActivity. A new row needs both
                // a new array entry and a new branch here.
                if(position == 0){
                    Intent intent = new Intent(MainActivity.this, ProductsActivity.class);
                    startActivity(intent);
                }
                if(position == 1){
                    Intent intent = new Intent(MainActivity.this, CalculatorAcivity.class);
                    startActivity(intent);
                }
                if(position == 2){
                    Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
                    startActivity(intent);
                }
                if(position == 3) {
                    Intent intent = new Intent(MainActivity.this, BranchesActivity.class);
                    startActivity(intent);
                }
            }
        });

        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token request is asynchronous, so LoginActivity starts before its answer
                // arrives; finish() then takes this screen off the back stack, so pressing back
                // from login does not return here.
                fetchAuthorization();
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        bottomAppBar = findViewById(R.id.bottom_app_bar);
        // Inflates the navigation menu in place of any menu the bar already had.
        bottomAppBar.replaceMenu(R.menu.navigation);
        bottomAppBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()){
                    case R.id.navigation_home:
                        // Finishing and then starting a fresh MainActivity reloads the home
                        // screen, which also re-runs every fetch in onCreate.
                        Intent intent = new Intent(MainActivity.this, MainActivity.class);
                        finish();
                        startActivity(intent);
                        break;
                    case R.id.navigation_call:
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call, so no call permission is involved.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:"+getString(R.string.phone_no)));
                        startActivity(callIntent);
                        break;
                    case R.id.navigation_faq:
                        Intent faqIntent = new Intent(MainActivity.this, FAQActivity.class);
                        startActivity(faqIntent);
                        break;
                    case R.id.navigation_press_release:
                        Intent pressReleaseIntent = new Intent(MainActivity.this, PressReleaseActivity.class);
                        startActivity(pressReleaseIntent);
                        break;
                }
                // Returning true marks the click as handled for every item, including ids the
                // switch does not match.
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to Exit ?");
        // Being cancelable lets back or a tap outside close the dialog, with the same result as
        // "No".
        builder.setCancelable(true);
        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Called only from the token callback, after token and realm have been set there; calling it
     * before that would build a header from a null token and write through a realm that may be
     * null or closed.
     */
    public void fetchPlan() {
        ApiInterface apiInterfaceHosted = ApiClientHosted.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        Call<List<PlanModel>> call = apiInterfaceHosted.getPlan(
                "Bearer " + token);
        call.enqueue(new Callback<List<PlanModel>>() {
            @Override
            public void onResponse(Call<List<PlanModel>> call, Response<List<PlanModel>> response) {
                // Any status outside 2xx is skipped here, as its body is null.
                if (!response.isSuccessful()) {
                    return;
                } else {
                    // Taken from response.body() after the success check.
                    List<PlanModel> planModels = response.body();
                    if (planModels.size() > 1) {
                        planModels.get(1).getTitle();
                        planModels.get(1).getId();
                    }

                    // Replace all stored plans with the fetched ones
                    realm.beginTransaction();
                    // The delete runs in its own committed transaction, so by the time the new
                    // rows are written the table is already empty; an empty list from the server
                    // leaves no plans stored.
                    realm.delete(PlanModel.class);
                    realm.commitTransaction();

                    realm.beginTransaction();
                    // Each pass creates a managed row inside the open transaction and copies the
                    // listed fields from the element at the same index, so the stored rows follow
                    // the server's order.
                    for (int i = 0; i < planModels.size(); i++) {
                        // storedPlan is a field, so after the loop it holds the last plan written.
                        storedPlan = realm.createObject(PlanModel.class);
                        storedPlan.setTitle(planModels.get(i).getTitle());
                        storedPlan.setId(planModels.get(i).getId());
                        storedPlan.setTitleNep(planModels.get(i).getTitleNep());
                        storedPlan.setMaxSumAssured(planModels.get(i).getMaxSumAssured());
                        storedPlan.setMinSumAssured(planModels.get(i).getMinSumAssured());
                        storedPlan.setMaxTerm(planModels.get(i).getMaxTerm());
                        storedPlan.setMinTerm(planModels.get(i).getMinTerm());
                        storedPlan.setMaxAgeAtEntry(planModels.get(i).getMaxAgeAtEntry());
                        storedPlan.setMinAgeAtEntry(planModels.get(i).getMinAgeAtEntry());
                        storedPlan.setMaxAgeAtMaturity(planModels.get(i).getMaxAgeAtMaturity());


                    }
                    realm.commitTransaction();
                    // After this close the realm field refers to a closed instance; the next
                    // successful token callback opens a new one before fetchPlan can run again.
                    realm.close();


                }
            }

            @Override
            public void onFailure(Call<List<PlanModel>> call, Throwable t) {
                // Any failed call, such as no connection, is logged and shown as a toast, and the
                // previously stored plans stay as they were.
                Log.e(TAG, t.toString());
                Toast.makeText(MainActivity.this, "Failure", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches the page whose path is passed below and saves its title and HTML in the
     * "Introduction" preferences file.
     */
    public void fetchIntroduction() {
        ApiInterface apiInterface = ApiClientOffline.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        Call<IntroductionModel> call = apiInterface.getIntroduction("/wp/v2/pages/2"
                );
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel introductionModel = response.body();
                // A null body, 404 or 500 stores nothing, so the page keeps what it had.
                if (introductionModel != null && response.code() != 500 && response.code() != 404) {
                    // Null image getter and tag handler mean images are not fetched and tags that
                    // Html does not know are dropped while parsing.
                    pageContent =Html.fromHtml(introductionModel.getContent().getRendered(),null,null);
                    pageTitle= introductionModel.getTitle().getRendered();
                } else {
                    return;
                }
                // The stored HTML is regenerated from the parsed Spanned, not the server's
                // original markup, so readers of "intro" get the form Html.toHtml produces.
                String intro=Html.toHtml(pageContent);
                // Each page has its own private preferences file, with the keys "title" and
                // "intro" in every one of them; a reader must open the file by the same name.
                final SharedPreferences sharedPreferences = getSharedPreferences("Introduction", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro", intro);
                // apply writes in the background, so a reader started right after this callback
                // may still see the older values.
                editor.apply();
            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                // A failed request only logs; the preferences file keeps whatever an earlier
                // successful fetch stored.
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Saves a page into the "faqs" preferences file; unlike the other page fetches it also skips a
     * response whose rendered content is an empty string.
     */
    public void fetchFaq() {
        ApiInterface apiInterface = ApiClientOffline.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        Call<IntroductionModel> call = apiInterface.getFAQ("/wp/v2/pages/212"
        );
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel introductionModel = response.body();
                // The length check keeps an empty page from overwriting FAQ text stored earlier,
                // and it runs only after the null check, so a null body never reaches it.
                if (introductionModel != null && introductionModel.getContent().getRendered().length() != 0 && response.code() != 500 && response.code() != 404) {
                    pageContent =Html.fromHtml(introductionModel.getContent().getRendered(),null,null);
                    pageTitle= introductionModel.getTitle().getRendered();
                } else {
                    return;
                }
                String intro=Html.toHtml(pageContent);
                // The file name is lowercase "faqs", unlike the capitalized names the other
                // fetches use.
                final SharedPreferences sharedPreferences = getSharedPreferences("faqs", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro", intro);
                editor.apply();
            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Same flow as fetchIntroduction, storing into the "CitizenCharter" preferences file.
     */
    public void fetchCitizenCharter() {
        ApiInterface apiInterface = ApiClientOffline.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        Call<IntroductionModel> call = apiInterface.getCitizenCharter("/wp/v2/pages/14"
        );
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel introductionModel = response.body();
                if (introductionModel != null && response.code() != 500 && response.code() != 404) {
                    pageContent =Html.fromHtml(introductionModel.getContent().getRendered(),null,null);
                    pageTitle= introductionModel.getTitle().getRendered();
                } else {
                    return;
                }
                String intro=Html.toHtml(pageContent);
                final SharedPreferences sharedPreferences = getSharedPreferences("CitizenCharter", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro", intro);
                editor.apply();
            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Requests a path in the posts form rather than pages, with an extra argument of 1 passed
     * through to the interface, and stores the result under "Surakshit".
     */
    public void fetchSurakshit() {
        ApiInterface apiInterface = ApiClientOffline.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        Call<IntroductionModel> call = apiInterface.getSurakshit("/wp/v2/posts/152",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel introductionModel = response.body();
                if (introductionModel != null && response.code() != 500 && response.code() != 404) {
                    pageContent =Html.fromHtml(introductionModel.getContent().getRendered(),null,null);
                    pageTitle= introductionModel.getTitle().getRendered();
                } else {
                    return;
                }
                String intro=Html.toHtml(pageContent);
                final SharedPreferences sharedPreferences = getSharedPreferences("Surakshit", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro", intro);
                editor.apply();
            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Same posts flow as fetchSurakshit, storing into the "LokKalyan" preferences file.
     */
    public void fetchLokKalyan() {
        ApiInterface apiInterface = ApiClientOffline.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        Call<IntroductionModel> call = apiInterface.getLokKalyan("/wp/v2/posts/1680",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel introductionModel = response.body();
                if (introductionModel != null && response.code() != 500 && response.code() != 404) {
                    pageContent =Html.fromHtml(introductionModel.getContent().getRendered(),null,null);
                    pageTitle= introductionModel.getTitle().getRendered();
                } else {
                    return;
                }
                String intro=Html.toHtml(pageContent);
                final SharedPreferences sharedPreferences = getSharedPreferences("LokKalyan", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro", intro);
                editor.apply();
            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Same posts flow as fetchSurakshit, storing into the "Corporate" preferences file.
     */
    public void fetchCorporate() {
        ApiInterface apiInterface = ApiClientOffline.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        Call<IntroductionModel> call = apiInterface.getCorporate("/wp/v2/posts/1654",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel introductionModel = response.body();
                if (introductionModel != null && response.code() != 500 && response.code() != 404) {
                    pageContent =Html.fromHtml(introductionModel.getContent().getRendered(),null,null);
                    pageTitle= introductionModel.getTitle().getRendered();
                } else {
                    return;
                }
                String intro=Html.toHtml(pageContent);
                final SharedPreferences sharedPreferences = getSharedPreferences("Corporate", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro", intro);
                editor.apply();
            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Same posts flow as fetchSurakshit, storing into the "Bal" preferences file.
     */
    public void fetchBal() {
        ApiInterface apiInterface = ApiClientOffline.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        Call<IntroductionModel> call = apiInterface.getBal("/wp/v2/posts/1644",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel introductionModel = response.body();
                if (introductionModel != null && response.code() != 500 && response.code() != 404) {
                    pageContent =Html.fromHtml(introductionModel.getContent().getRendered(),null,null);
                    pageTitle= introductionModel.getTitle().getRendered();
                } else {
                    return;
                }
                String intro=Html.toHtml(pageContent);
                final SharedPreferences sharedPreferences = getSharedPreferences("Bal", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro", intro);
                editor.apply();
            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Same posts flow as fetchSurakshit, storing into the "Annual" preferences file.
     */
    public void fetchAnnual() {
        ApiInterface apiInterface = ApiClientOffline.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        Call<IntroductionModel> call = apiInterface.getAnnual("/wp/v2/posts/150",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel introductionModel = response.body();
                if (introductionModel != null && response.code() != 500 && response.code() != 404) {
                    pageContent =Html.fromHtml(introductionModel.getContent().getRendered(),null,null);
                    pageTitle= introductionModel.getTitle().getRendered();
                } else {
                    return;
                }
                String intro=Html.toHtml(pageContent);
                final SharedPreferences sharedPreferences = getSharedPreferences("Annual", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro", intro);
                editor.apply();
            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Same posts flow as fetchSurakshit, storing into the "Foreign" preferences file.
     */
    public void fetchForeign() {
        ApiInterface apiInterface = ApiClientOffline.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        Call<IntroductionModel> call = apiInterface.getForeign("/wp/v2/posts/147",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel introductionModel = response.body();
                if (introductionModel != null && response.code() != 500 && response.code() != 404) {
                    pageContent =Html.fromHtml(introductionModel.getContent().getRendered(),null,null);
                    pageTitle= introductionModel.getTitle().getRendered();
                } else {
                    return;
                }
                String intro=Html.toHtml(pageContent);
                final SharedPreferences sharedPreferences = getSharedPreferences("Foreign", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro", intro);
                editor.apply();
            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Same posts flow as fetchSurakshit, storing into the "JeevanRakshya" preferences file.
     */
    public void fetchJeevanRakshya() {
        ApiInterface apiInterface = ApiClientOffline.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        Call<IntroductionModel> call = apiInterface.getJeevanRakshya("/wp/v2/posts/141",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel introductionModel = response.body();
                if (introductionModel != null && response.code() != 500 && response.code() != 404) {
                    pageContent =Html.fromHtml(introductionModel.getContent().getRendered(),null,null);
                    pageTitle= introductionModel.getTitle().getRendered();
                } else {
                    return;
                }
                String intro=Html.toHtml(pageContent);
                final SharedPreferences sharedPreferences = getSharedPreferences("JeevanRakshya", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro", intro);
                editor.apply();
            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Same posts flow as fetchSurakshit, storing into the "Sanjeevani" preferences file.
     */
    public void fetchSanjeevani() {
        ApiInterface apiInterface = ApiClientOffline.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        Call<IntroductionModel> call = apiInterface.getSanjeevani("/wp/v2/posts/137",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel introductionModel = response.body();
                if (introductionModel != null && response.code() != 500 && response.code() != 404) {
                    pageContent =Html.fromHtml(introductionModel.getContent().getRendered(),null,null);
                    pageTitle= introductionModel.getTitle().getRendered();
                } else {
                    return;
                }
                String intro=Html.toHtml(pageContent);
                final SharedPreferences sharedPreferences = getSharedPreferences("Sanjeevani", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro", intro);
                editor.apply();
            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Same posts flow as fetchSurakshit, storing into the "Savadhik" preferences file.
     */
    public void fetchSavadhik() {
        ApiInterface apiInterface = ApiClientOffline.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        Call<IntroductionModel> call = apiInterface.getSavadhik("/wp/v2/posts/65",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel introductionModel = response.body();
                if (introductionModel != null && response.code() != 500 && response.code() != 404) {
                    pageContent =Html.fromHtml(introductionModel.getContent().getRendered(),null,null);
                    pageTitle= introductionModel.getTitle().getRendered();
                } else {
                    return;
                }
                String intro=Html.toHtml(pageContent);
                final SharedPreferences sharedPreferences = getSharedPreferences("Savadhik", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro", intro);
                editor.apply();
            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Same posts flow as fetchSurakshit, storing into the "Agrim" preferences file.
     */
    public void fetchAgrim() {
        ApiInterface apiInterface = ApiClientOffline.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        Call<IntroductionModel> call = apiInterface.getAgrim("/wp/v2/posts/62",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel introductionModel = response.body();
                if (introductionModel != null && response.code() != 500 && response.code() != 404) {
                    pageContent =Html.fromHtml(introductionModel.getContent().getRendered(),null,null);
                    pageTitle= introductionModel.getTitle().getRendered();
                } else {
                    return;
                }
                String intro=Html.toHtml(pageContent);
                final SharedPreferences sharedPreferences = getSharedPreferences("Agrim", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro", intro);
                editor.apply();
            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Same posts flow as fetchSurakshit, storing into the "JeevanShree" preferences file.
     */
    public void fetchJeevanShree() {
        ApiInterface apiInterface = ApiClientOffline.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        Call<IntroductionModel> call = apiInterface.getJeevanShree("/wp/v2/posts/59",1);
        call.enqueue(new Callback<IntroductionModel>() {
            @Override
            public void onResponse(Call<IntroductionModel> call, Response<IntroductionModel> response) {
                IntroductionModel introductionModel = response.body();
                if (introductionModel != null && response.code() != 500 && response.code() != 404) {
                    pageContent =Html.fromHtml(introductionModel.getContent().getRendered(),null,null);
                    pageTitle= introductionModel.getTitle().getRendered();
                } else {
                    return;
                }
                String intro=Html.toHtml(pageContent);
                final SharedPreferences sharedPreferences = getSharedPreferences("JeevanShree", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("title",pageTitle);
                editor.putString("intro", intro);
                editor.apply();
            }

            @Override
            public void onFailure(Call<IntroductionModel> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Requests a token and, on a response with a body, sets up local storage and the plan
     * download; it runs from onCreate and again from the floating button.
     */
    public void fetchAuthorization() {
        ApiInterface apiInterfaceHosted = ApiClientHosted.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        // The content type is passed as a header argument, and the credentials go in the request
        // body built on each call.
        Call<TokenModel> call = apiInterfaceHosted.getToken("application/json",
                new AuthTokenBody("YOUR_API_USERNAME", "YOUR_API_PASSWORD"));
        call.enqueue(new Callback<TokenModel>() {
            @Override
            public void onResponse(Call<TokenModel> call, Response<TokenModel> response) {
                TokenModel tokenModel = response.body();
                // With no body, for example any non-2xx status, the token field and the "Token"
                // preferences keep their earlier values, no Realm instance is opened and no plan
                // fetch starts.
                if (tokenModel == null) {
                    return;
                }
                    // The token and its expiry string are kept both in the field, for fetchPlan,
                    // and in the "Token" preferences file, for later reads.
                    token = tokenModel.getTokenString();
                    String expireDate = tokenModel.getExpiryDate();
                    final SharedPreferences sharedPreferences = getSharedPreferences("Token", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("token", token);
                    editor.putString("expDate", expireDate);
                    editor.apply();

                    // Realm must be initialized with a context before getInstance can be used; the
                    // application context is passed so the activity is not held by Realm.
                    Realm.init(getApplicationContext());
                    RealmConfiguration config=new RealmConfiguration.Builder()
                            .deleteRealmIfMigrationNeeded()
                    .build();
                    // Each successful token response replaces this field with a new instance.
                    realm = Realm.getInstance(config);
                    // With no active network the plan download is skipped and the rows stored
                    // earlier stay in use.
                    if (isOnline()){fetchPlan();}
                Realm.compactRealm(config);

            }

            @Override
            public void onFailure(Call<TokenModel> call, Throwable t) {
                // Shown for every failure of the token call, whatever its cause.
                Toast.makeText(MainActivity.this, "You are not connected to Internet", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Reads the current default network through ConnectivityManager; no active network gives null
     * and so false.
     */
    protected boolean isOnline(){
        ConnectivityManager cm=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo=cm.getActiveNetworkInfo();
        // A network that is still connecting counts as online, so a request made now can still
        // fail.
        if(nInfo!=null && nInfo.isConnectedOrConnecting()){
            return true;
        }
        else {
            return false;
        }
    }


}
