/*
 * Shows the introduction of one plan from the private "Sanjeevani" preferences file. onCreate
 * inflates the shared introduction layout and calls checkConnection to flag an offline device. It
 * then sets the title and the HTML-rendered intro from the "title" and "intro" keys and has Glide
 * load a fixed remote image into intro_pic. onResume configures the action bar title and up arrow,
 * and onSupportNavigateUp sends the up arrow through the normal back action. Nothing here writes
 * the preferences, so the text depends on what was stored before the screen opened.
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

public class Sanjeevani extends AppCompatActivity {
    private TextView textView;
    private TextView title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity_introduction);
        textView = findViewById(R.id.introduction);

        title = findViewById(R.id.intro_title);

        // The connectivity check happens only at creation; the warning is not cleared if the
        // network comes back later.
        checkConnection();

        // Missing "intro" or "title" keys come back as null.
        SharedPreferences sanjeevani =getSharedPreferences("Sanjeevani", Context.MODE_PRIVATE);

        String html = sanjeevani.getString("intro", null);
        // A null intro bypasses Html.fromHtml and leaves the body view empty instead.
        Spanned spanned = html == null ? null : Html.fromHtml(html);
        String planTitle = sanjeevani.getString("title", null);
        title.setText(planTitle);
        textView.setText(spanned);

        ImageView imageView = findViewById(R.id.intro_pic);
        imageView.setVisibility(View.VISIBLE);
        // Starts asynchronously and regardless of the connectivity result; the view keeps its
        // layout content until the bitmap arrives.
        Glide.with(this).asBitmap().load("http://insurer.example/images/product_detail/San.jpg").into(imageView);
    }

    @Override
    public void onResume() {
        super.onResume();
        getSupportActionBar().setTitle("Sanjeevani Agrim Bhuktani"); // set the top title
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public boolean onSupportNavigateUp(){
        // Returning true marks the up press as handled, so the up arrow leaves this screen just as
        // the back key does.
        onBackPressed();
        return true;
    }

    // network check
    protected  boolean isOnline(){
        ConnectivityManager cm =(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // isConnectedOrConnecting treats a connection still being established as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    public void checkConnection(){
        if (!isOnline()){
            TextView textView = findViewById(R.id.intro_net);
            textView.setText("Please connect to the Internet");
        }
    }
}
