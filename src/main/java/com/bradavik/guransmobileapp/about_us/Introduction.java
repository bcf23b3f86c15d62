/*
 * Shows introduction HTML and a title read from the Introduction shared preferences; no network
 * call happens here. onCreate flags a missing connection, then reads the stored html and falls
 * back to a fixed message when none is stored, before setting both views. It works like
 * CitizenCharter but uses a different preference file and leaves links untappable.
 */
package com.bradavik.guransmobileapp.about_us;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradavik.guransmobileapp.R;

public class Introduction extends AppCompatActivity{
    private TextView textView,title;
    /**
     * Fallback text, replaced only when a stored html string exists.
     */
    Spanned intro = Html.fromHtml(" <p>Data not fetched properly. Please go to main screen and press home button or restart the app</p> ");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity_introduction);

        textView = findViewById(R.id.introduction);
        title = findViewById(R.id.intro_title);

        // Runs before the cached text is read, so the offline notice appears alongside whatever
        // text was saved earlier.
        checkConnection();

        SharedPreferences sharedPreferences = getSharedPreferences("Introduction", Context.MODE_PRIVATE);
        String html = sharedPreferences.getString("intro", null);
        if (html != null) {
            intro = Html.fromHtml(html);
        }
        // A null title is passed to setText as is and shows as empty.
        String introTitle= sharedPreferences.getString("title",null);
        title.setText(introTitle);

        // No movement method is set, so links in the HTML display but cannot be tapped.
        textView.setText(intro);
    }

    @Override
    public void onResume(){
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

    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Both the connected and the connecting state count as online; a null NetworkInfo means no
        // active network.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }

    public void checkConnection() {

        if (!isOnline()) {
            TextView internet = findViewById(R.id.intro_net);
            internet.setText("Please connect to the Internet");
        }
    }
}
