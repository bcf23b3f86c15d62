/*
 * Shows the FAQ text as HTML with clickable links. The text comes from the "faqs" preferences
 * under the key "intro", and a built-in error message is shown when nothing has been stored there.
 * onCreate inflates the layout, shows a notice if the device is offline, hides the title view and
 * fills the text view. onResume sets up the action bar with an Up button, which
 * onSupportNavigateUp turns into a back press.
 */
package com.bradavik.guransmobileapp.faq;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradavik.guransmobileapp.R;

public class FAQActivity extends AppCompatActivity {

    /**
     * Fallback text, used only when the "intro" preference is absent; onCreate replaces it when
     * HTML has been stored.
     */
    Spanned intro = Html.fromHtml(" <p>Data not fetched properly. Please go to main screen and press home button or restart the app</p> ");
    private TextView textView, title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity_introduction);
        textView = findViewById(R.id.introduction);
        title = findViewById(R.id.intro_title);
        // Must run after setContentView, because checkConnection looks up intro_net in this
        // layout.
        checkConnection();
        SharedPreferences sharedPreferences = this.getSharedPreferences("faqs", Context.MODE_PRIVATE);
        String html = sharedPreferences.getString("intro", null);
        if (html != null) {
            intro = Html.fromHtml(html);
        }

        sharedPreferences.getString("title", null);
        title.setVisibility(View.GONE);

        textView.setText(intro);
        // Without LinkMovementMethod, links in the HTML are drawn but do not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        getSupportActionBar().setTitle("FAQs");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts like back, returning to whichever screen started this activity.
        onBackPressed();
        return true;
    }

    protected boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no active network; a connection still being
        // set up counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public void checkConnection() {
        // This local view is the offline notice, separate from the content field of the same name.
        // It is written only when offline; otherwise it keeps its layout text.
        TextView textView = findViewById(R.id.intro_net);
        if (!isOnline()) {
            textView.setText("Please connect to the Internet");
        }
    }
}
