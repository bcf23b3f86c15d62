/*
 * Presents the corporate plan's introduction from the "Corporate" preferences file. If "intro" is
 * saved there, its HTML replaces a placeholder; if not, the placeholder remains. The stored title
 * goes above it and a fixed image below. Being offline does not block the stored text, because the
 * connectivity check only sets a notice.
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

public class Corporate extends AppCompatActivity{
    /**
     * Stays on screen unless a saved "intro" value is found.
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
        // The name "Corporate" must match where the content was saved.
        SharedPreferences myfile = getSharedPreferences("Corporate", Context.MODE_PRIVATE);
        String introduction_text = myfile.getString("intro",null);
        if (introduction_text != null) {
            intro =Html.fromHtml(introduction_text);
        }
        String introduction_title = myfile.getString("title",null);
        // When no title is stored, setText gets null, which shows as empty text.
        title.setText(introduction_title);

        textView.setText(intro);

        ImageView imageView = findViewById(R.id.intro_pic);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(Corporate.this)
                .asBitmap()
                .load("http://webstudio.example/demo/insurer/wp-content/uploads/2019/11/51978489_2338725769470879_9017137925028052992_n.jpg")
                .into(imageView);
    }
    public void onResume() {
        super.onResume();
        this.getSupportActionBar().setTitle("Corporate Insurance");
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
        // getActiveNetworkInfo returns null when there is no default network, and the first test
        // catches that before isConnectedOrConnecting is called.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    public void checkConnection(){
        // The warning is written only when the device is offline and is not cleared later while
        // this screen lives.
        if(!isOnline()){
            TextView net = findViewById(R.id.intro_net);
            net.setText("Please connect to the Internet");
        }
    }
}
