/*
 * Shows one press release opened from elsewhere in the app. onCreate reads the title, HTML content
 * and media id from the launching intent, puts the text on screen at once, and asks the REST
 * client for the photos with that id. When the asynchronous reply arrives, Glide loads each
 * photo's source URL into the single image view. The pending call is kept in a field so onDestroy
 * can cancel it.
 */
package com.bradavik.guransmobileapp.press_release;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.Rest.ApiClient;
import com.bradavik.guransmobileapp.Rest.ApiInterface;
import com.bradavik.guransmobileapp.press_release.model.PhotoModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PressItemOnClicked extends AppCompatActivity  {
    //VARIABLES
    private static final String TAG = " PressItemOnClicked";
    private ImageView imageView;
    /**
     * Stays null when the intent lacks any of the three extras, which is why onDestroy checks it
     * before cancelling.
     */
    private Call<List<PhotoModel>> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_press_item_clicked);
        Log.d(TAG, "onCreate: started.");
        imageView=findViewById(R.id.press_image);

        getIncomingIntent();

    }



    private void getIncomingIntent(){
        Log.d(TAG, "getIncomingIntent: checking for incoming intents.");

        // All three extras must be present; if any one is missing, the layout keeps its own text
        // and no request is made.
        if(getIntent().hasExtra("title") && getIntent().hasExtra("content") && getIntent().hasExtra("id")){
            Log.d(TAG, "getIncomingIntent: found intent extras.");

            String title = getIntent().getStringExtra("title");
            String content = getIntent().getStringExtra("content");
            // hasExtra has already passed, so the fallback value is used only if the id was stored
            // as a type other than int.
            int id= getIntent().getIntExtra("id",112);

            //Setting Image from the Image URL

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The endpoint path and the id are given per call; enqueue runs the request in the
            // background and reports back through the callback.
            call = apiInterface.getPhoto("/wp/v2/media", id);
            call.enqueue(new Callback<List<PhotoModel>>() {
                @Override
                public void onResponse(Call<List<PhotoModel>> call, Response<List<PhotoModel>> response) {

                    List<PhotoModel> photos = response.body();
                    // Retrofit gives a null body for an error status, so in that case nothing is
                    // loaded.
                    if (photos == null) {
                        return;
                    }
                    // Every photo goes into the same view, and each Glide load replaces the one
                    // before it there, so the last entry in the list is the one left showing.
                    for (PhotoModel photo : photos) {
                        String photoUrl = photo.getSourceUrl();

                        Glide.with(PressItemOnClicked.this)
                                .asBitmap()
                                .load(photoUrl)
                                .into(imageView);
                    }
                }

                @Override
                public void onFailure(Call<List<PhotoModel>> call, Throwable t) {
                    Log.e(TAG, t.toString() );
                }
            });
            // Runs right after enqueue, so the text appears before the photo reply comes back.
            setTitleAndContent(title, content);
        }
    }

    @Override
    protected void onDestroy() {
        // A photo still on its way is cancelled, so no image load starts on a destroyed screen.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    private void setTitleAndContent(String title_press, String content_press){
        Log.d(TAG, "setGuid: setting te image and name to widgets.");

        TextView title = findViewById(R.id.press_title);
        title.setText(title_press);
        TextView press_content=findViewById(R.id.press_content);
        press_content.setText(Html.fromHtml(content_press));
        // The content is HTML; the link movement method makes the anchors in it respond to taps.
        press_content.setMovementMethod(LinkMovementMethod.getInstance());


    }
    public void onResume() {
        super.onResume();
        this.getSupportActionBar().setTitle("Press Release");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
