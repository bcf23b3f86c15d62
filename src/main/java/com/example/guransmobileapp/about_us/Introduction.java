/*
 * Displays the stored overview text and never fetches or writes it. A title and an HTML body are
 * read from the private Introduction preferences file, under the keys title and intro, and set on
 * two TextViews. A notice is written to intro_net when no network is active. Unlike
 * CitizenCharter, no movement method is set, so links in the body render but do not respond to
 * taps.
 */
package com.example.guransmobileapp.about_us;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.example.guransmobileapp.R;

public class Introduction extends AppCompatActivity {

    private TextView textView;
    private TextView title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity_introduction);
        textView = (TextView) findViewById(R.id.introduction);
        title = (TextView) findViewById(R.id.intro_title);


        //check connectivity
        checkConnection();

        SharedPreferences sharedPreferences = Introduction.this.getSharedPreferences("Introduction", Context.MODE_PRIVATE);
        Spanned intro;
        String introTitle;

        // Before the first successful fetch nothing is stored, and the text stays empty.
        String html = sharedPreferences.getString("intro", null);
        // Parsing turns markup into spans, so for example a <b> tag shows as bold text rather than
        // as literal angle brackets.
        intro = html == null ? null : Html.fromHtml(html);
        introTitle = sharedPreferences.getString("title", null);
        title.setText(introTitle);
        textView.setText(intro);
    }

    public void onResume() {
        super.onResume();
        getSupportActionBar().setTitle("Overview");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    //check Internet connection
    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which is treated as
        // offline. Connecting counts as online, the same as connected.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public void checkConnection() {
        if (!isOnline()) {
            TextView textView = (TextView) findViewById(R.id.intro_net);
            textView.setText("Please connect to the Internet");
        }
    }

}
