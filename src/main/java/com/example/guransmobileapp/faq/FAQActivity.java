/*
 * Shows the FAQ text in the introduction layout with clickable links. The text is kept as HTML
 * under the intro key of the faqs preferences. The action bar gets an FAQs title and a back arrow
 * that acts like the back button. Before the text is read, a connectivity check writes a notice
 * into a separate view when no network is active.
 */
package com.example.guransmobileapp.faq;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.example.guransmobileapp.R;

public class FAQActivity extends AppCompatActivity {

    private TextView textView, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity_introduction);
        textView = (TextView) this.findViewById(R.id.introduction);
        title = (TextView) this.findViewById(R.id.intro_title);

        checkConnection();

        SharedPreferences prefs = this.getSharedPreferences("faqs", Context.MODE_PRIVATE);
        String html = prefs.getString("intro", null);
        // Null stays null rather than going to Html.fromHtml, so with nothing stored the view is
        // given null text and shows nothing.
        final Spanned introValue = html == null ? null : Html.fromHtml(html);
        String titleValue = prefs.getString("title", null);

        title.setVisibility(View.GONE);

        textView.setText(introValue);
        // Without LinkMovementMethod, anchors in the HTML are styled but tapping them does
        // nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void onResume() {
        super.onResume();
        this.getSupportActionBar().setTitle("FAQs");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;

    }

    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, and that case counts
        // as offline.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }

    public void checkConnection() {

        // Only the offline case writes the notice; when online, the view keeps the text it has
        // from the layout.
        if (!isOnline()) {
            TextView net = (TextView) findViewById(R.id.intro_net);
            net.setText("Please connect to the Internet");
        }
    }

}
