/*
 * Shows one plan's introduction, read from the local preferences file "Agrim" under the keys
 * "intro" and "title", with a fixed picture loaded by Glide below it. The text must already have
 * been saved there. If "intro" is absent, a placeholder asking the user to restart stays on
 * screen. Before reading, the screen checks connectivity, but the check only adds a warning line
 * and stops nothing.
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

public class Agrim extends AppCompatActivity{
    /**
     * Built from HTML when the activity object is constructed, so the fallback is ready before
     * onCreate runs.
     */
    Spanned intro=Html.fromHtml(" <p>Data not fetched properly. Please go to main screen and press home button or restart the app</p> ");
    private TextView textView, title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity_introduction);
        textView=findViewById(R.id.introduction);
        title=findViewById(R.id.intro_title);
        checkConnection();
        // The file name must match the one the data was saved under.
        SharedPreferences myfile = getSharedPreferences("Agrim", Context.MODE_PRIVATE);
        // The null default tells a missing key apart from a stored empty string.
        String introduction_text = myfile.getString("intro",null);
        if (introduction_text != null) {
            intro =Html.fromHtml(introduction_text);
        }
        String introduction_title = myfile.getString("title",null);
        // A null title leaves the view empty.
        title.setText(introduction_title);

        textView.setText(intro);

        ImageView imageView = findViewById(R.id.intro_pic);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(Agrim.this)
                .asBitmap()
                .load("http://insurer.example/images/product_detail/Money.jpg")
                .into(imageView);
    }
    public void onResume() {
        super.onResume();
        this.getSupportActionBar().setTitle("Agrim Bhuktani");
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
        // No active network gives null; a connection still being set up counts as online.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    public void checkConnection(){
        if(!isOnline()){
            TextView net = findViewById(R.id.intro_net);
            net.setText("Please connect to the Internet");
        }
    }
}
