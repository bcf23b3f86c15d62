/*
 * Renders the child plan's stored introduction. HTML and a title are taken from the "Bal"
 * preferences file, a placeholder is shown when no introduction has been saved, and a picture is
 * fetched with Glide. Apart from the file name, image and action bar title, the flow is the same
 * as the other plan screens: a connectivity warning first, then the preferences, then the image.
 */
package com.bradavik.guransmobileapp.products.plans;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bradavik.guransmobileapp.R;

public class Bal extends AppCompatActivity{
    Spanned intro=Html.fromHtml(" <p>Data not fetched properly. Please go to main screen and press home button or restart the app</p> ");
    private TextView textView, title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity_introduction);
        textView=findViewById(R.id.introduction);
        title=findViewById(R.id.intro_title);
        checkConnection();
        // The name must equal the file the content was written to.
        SharedPreferences myfile = getSharedPreferences("Bal", Context.MODE_PRIVATE);
        // Read with a null default so that a file with nothing saved keeps the placeholder above.
        String introduction_text = myfile.getString("intro",null);
        if (introduction_text != null) {
            intro =Html.fromHtml(introduction_text);
        }
        String introduction_title = myfile.getString("title",null);
        title.setText(introduction_title);

        textView.setText(intro);

        ImageView imageView = findViewById(R.id.intro_pic);
        // Made visible in code before loading, so the picture shows whatever visibility the shared
        // layout gives this view.
        imageView.setVisibility(View.VISIBLE);
        // Because Glide is tied to this activity, the load stops when the activity is destroyed.
        Glide.with(Bal.this)
                .asBitmap()
                .load("http://webstudio.example/demo/insurer/wp-content/uploads/2019/01/xChild.jpg.pagespeed.ic.qYfLksVhk2.webp")
                .into(imageView);
    }
    public void onResume() {
        super.onResume();
        this.getSupportActionBar().setTitle("Bal Surakshya Jeevan Bima");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    protected boolean isOnline() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    public void checkConnection(){
        if(!isOnline()){
            TextView net = findViewById(R.id.intro_net);
            net.setText("Please connect to the Internet");
        }
    }
}
