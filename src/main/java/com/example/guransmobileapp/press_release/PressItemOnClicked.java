/*
 * Shows one press release passed in by intent. onCreate inflates the detail layout and hands off
 * to getIncomingIntent, which needs the "title", "content" and "id" extras all present. When they
 * are, it starts an asynchronous Retrofit request for the media item with that id and fills the
 * title and HTML body at once through setTitleAndContent. When the response arrives, the callback
 * loads the returned photo URL into press_image with Glide. The pending Call is kept in a field so
 * onDestroy can cancel it. If any extra is missing, nothing is requested and the text views keep
 * their layout content.
 */
package com.example.guransmobileapp.press_release;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.guransmobileapp.R;
import com.example.guransmobileapp.Rest.ApiClient;
import com.example.guransmobileapp.Rest.ApiInterface;
import com.example.guransmobileapp.press_release.model.PhotoModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PressItemOnClicked extends AppCompatActivity {

    private static final String TAG = " PressItemOnClicked";

    private ImageView imageView;
    /**
     * Set only when the extras are present; otherwise it stays null and onDestroy has nothing to
     * cancel.
     */
    private Call<List<PhotoModel>> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_press_item_clicked);
        Log.d(TAG, "onCreate: started.");
        imageView = findViewById(R.id.press_image);
        // This must run after setContentView and the image view lookup, because both the callback
        // and setTitleAndContent use views from this layout.
        getIncomingIntent();
    }

    /**
     * the intent has a extras for the press release
     */
    private void getIncomingIntent() {
        Log.d(TAG, "getIncomingIntent: checking for incoming intents.");
        // All three extras are required; if any one is absent the method does nothing beyond
        // logging.
        if (getIntent().hasExtra("title") &&
                getIntent().hasExtra("content") &&
                getIntent().hasExtra("id")
        )
        {

            Log.d(TAG, "getIncomingIntent: found intent extras.");
            String title = getIntent().getStringExtra("title");
            String content = getIntent().getStringExtra("content");
            // The default applies only if "id" cannot be read as an int, since hasExtra has
            // already confirmed the key exists.
            int mediaId = getIntent().getIntExtra("id", 112);

            // request for media with mediaID
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The Call is created but not yet sent; enqueue below sends it off the main thread.
            call = apiService.getPhoto("/wp/v2/media", mediaId);

            // The request is asynchronous, so setTitleAndContent below fills the text before the
            // image arrives.
            call.enqueue(new Callback<List<PhotoModel>>() {
                @Override
                public void onResponse(Call<List<PhotoModel>> call, Response<List<PhotoModel>> response) {
                    // Retrofit leaves body() null for an error status, so such a response leaves
                    // the image as in the layout.
                    if (response.body() == null) {
                        return;
                    }
                    // Every photo is loaded into the same view, and each new Glide load replaces
                    // the previous one there, so the last entry in the list is the one shown; an
                    // empty list changes nothing.
                    for (PhotoModel photo : response.body()){
                        String photoURL = photo.getSourceUrl();
                        Glide.with(PressItemOnClicked.this).asBitmap().load(photoURL).into(imageView);
                    }
                }

                @Override
                public void onFailure(Call<List<PhotoModel>> call, Throwable t) {
                    // Network and parsing errors are only logged, and the text already set stays.
                    // A cancel from onDestroy also arrives here.
                    Log.e(TAG, t.toString());
                }
            });

            setTitleAndContent(title, content);
        }
    }

    @Override
    protected void onDestroy() {
        // A photo request still running is cancelled, so no image load starts on a destroyed
        // screen.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    private void setTitleAndContent(String title, String content){
        Log.d(TAG, "setGuid: setting te image and name to widgets.");

        TextView pressTitle = findViewById(R.id.press_title);
        pressTitle.setText(title);

        TextView pressContent = findViewById(R.id.press_content);
        // The body is parsed as HTML, and LinkMovementMethod makes links in it respond to taps.
        pressContent.setText(Html.fromHtml(content));
        pressContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        getSupportActionBar().setTitle( "Press Release"); // set the top title
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public boolean onSupportNavigateUp(){
        // The up arrow goes through the normal back action, finishing this screen.
        onBackPressed();
        return true;
    }

}
