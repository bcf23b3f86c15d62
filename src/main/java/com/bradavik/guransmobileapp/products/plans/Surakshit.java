/*
 * Shows a product introduction screen whose title and HTML body come from the "Surakshit" shared
 * preferences, plus a remote picture loaded with Glide. onCreate checks connectivity first, then
 * fills the views from preferences. onResume sets up the action bar each time the screen returns,
 * and the up arrow acts as the back button.
 */
package com.bradavik.guransmobileapp.products.plans;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradavik.guransmobileapp.R;

public class Surakshit extends AppCompatActivity {

    private TextView textView,title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity_introduction);
        textView = findViewById(R.id.introduction);
        title = findViewById(R.id.intro_title);
        // The check only writes a notice, so the cached text and image load continue either way.
        checkConnection();

        SharedPreferences preferences = getSharedPreferences("Surakshit", Context.MODE_PRIVATE);
        // Returns null when nothing has been stored, and the guard keeps null out of
        // Html.fromHtml, so setText(null) leaves the body empty.
        String html = preferences.getString("intro", null);
        Spanned text = html == null ? null : Html.fromHtml(html);
        String newTitle = preferences.getString("title",null);
        title.setText(newTitle);
        textView.setText(text);
        ImageView imageView = findViewById(R.id.intro_pic);
        imageView.setVisibility(View.VISIBLE);
        // Glide fetches the image asynchronously, so the screen appears before the picture
        // arrives.
        Glide.with(this)
                .asBitmap()
                .load("http://insurer.example/images/product_detail/Surakchit.jpg")
                .into(imageView);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Assumes the theme supplies an action bar, since getSupportActionBar is used without a
        // null check.
        getSupportActionBar().setTitle("Surakshit Bhavisya");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up navigation as handled after it is routed to back.
        onBackPressed();
        return true;
    }


    //check the internet connection
    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null with no default network, and a connecting network also
        // counts as online here.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public void checkConnection(){
        if (!isOnline()){
            TextView textView = findViewById(R.id.intro_net);
            // The notice appears only when offline, and otherwise the view keeps its layout text.
            textView.setText("Please connect to the Internet");

        }

    }


}
