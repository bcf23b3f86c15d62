/*
 * Displays stored Citizen Charter content and never fetches or writes it. On create it reads a
 * title and an HTML body from the private CitizenCharter preferences file and shows them, with the
 * links in the body made tappable. It also shows a notice in intro_net when the device has no
 * active network. The stored text still appears offline, if present.
 */
package com.example.guransmobileapp.about_us;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.example.guransmobileapp.R;

public class CitizenCharter extends AppCompatActivity {

    private TextView textView;
    private TextView title;

    private ProgressDialog dialog;
    private Context context;

    private static final String TAG = Introduction.class.getSimpleName();
    private ClassLoader activity;
    private Introduction introduction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity_introduction);
        textView = (TextView) findViewById(R.id.introduction);
        title = (TextView) findViewById(R.id.intro_title);

        //check connectivity
        checkConnection();

        SharedPreferences sharedPreferences = CitizenCharter.this.getSharedPreferences("CitizenCharter", Context.MODE_PRIVATE);
        Spanned intro;
        String introTitle;

        // Parsed as HTML so that formatting and links from the stored markup survive.
        // Before the first successful fetch nothing is stored, and the text stays empty.
        String html = sharedPreferences.getString("intro", null);
        intro = html == null ? null : Html.fromHtml(html);
        // Read from the same file under the key title. If nothing has been stored, null is set and
        // the title view stays blank.
        introTitle = sharedPreferences.getString("title", null);
        title.setText(introTitle);
        textView.setText(intro);
        // Html.fromHtml turns anchors into URL spans, but taps on them only open links once this
        // movement method is set. Without it, links would look styled yet do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void onResume() {
        super.onResume();
        getSupportActionBar().setTitle("Citizen Charter");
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
        // Counts as online only when an active network exists and is connected or connecting. A
        // null NetworkInfo means no active network, so this returns false. A network still
        // connecting already counts as online, so the notice may be skipped before data can flow.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public void checkConnection() {
        // Checked once, in onCreate. The notice is not updated if connectivity changes while the
        // screen stays open.
        if (!isOnline()) {
            TextView textView = (TextView) findViewById(R.id.intro_net);
            textView.setText("Please connect to the Internet");
        }
    }

}
