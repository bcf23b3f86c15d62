/*
 * Reads a plan introduction and title that were saved earlier in the "Annual" preferences file and
 * shows them with a fixed picture. Saved HTML takes the place of the placeholder text only when
 * the "intro" key exists. A connectivity check runs first and, when the device is offline, writes
 * a notice into a separate text view. The action bar is set up on each resume, and its up arrow
 * goes back.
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

public class AnnualCash extends AppCompatActivity {
    /**
     * This placeholder stays unless the preferences hold an "intro" value; it is parsed as HTML,
     * the same as the saved text.
     */
    Spanned intro=Html.fromHtml(" <p>Data not fetched properly. Please go to main screen and press home button or restart the app</p> ");
    private TextView textView, title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity_introduction);
        textView=findViewById(R.id.introduction);
        title=findViewById(R.id.intro_title);
        // Runs before the saved text is read and only writes a warning into intro_net; the rest of
        // onCreate goes on either way.
        checkConnection();
        // "Annual" must match the writer's file name exactly.
        SharedPreferences myfile = getSharedPreferences("Annual", Context.MODE_PRIVATE);
        String introduction_text = myfile.getString("intro",null);
        if (introduction_text != null) {
            intro =Html.fromHtml(introduction_text);
        }
        String introduction_title = myfile.getString("title",null);
        title.setText(introduction_title);

        // Set after the lookup, so the saved text replaces the placeholder whenever it was found.
        textView.setText(intro);

        ImageView imageView = findViewById(R.id.intro_pic);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(AnnualCash.this)
                .asBitmap()
                .load("http://webstudio.example/demo/insurer/wp-content/uploads/2019/01/x35268107_1970059643004162_4930606495709528064_n.jpg.pagespeed.ic.5bE22peDoe.webp")
                .into(imageView);
    }
    /**
     * Applied again each time the screen comes to the front, with the up arrow turned on.
     */
    public void onResume() {
        super.onResume();
        this.getSupportActionBar().setTitle("Annual Cash Back");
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
