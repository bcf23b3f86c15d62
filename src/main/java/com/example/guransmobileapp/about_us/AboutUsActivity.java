/*
 * Shows a four-entry About Us menu and opens a separate screen for the chosen entry. The labels go
 * to CustomAdapterAboutUs, which renders one row per string. The click listener maps the tapped
 * position to an activity: 0 Introduction, 1 BoardOfDirectors, 2 Management, 3 CitizenCharter. The
 * action bar title and up arrow are set on each resume, and the up arrow acts as back.
 */
package com.example.guransmobileapp.about_us;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.guransmobileapp.R;

public class AboutUsActivity extends AppCompatActivity  {

    ListView simpleList;
    /**
     * Order matters: each index here must match the position check in the click listener.
     * Inserting a label at the front would make every later row open the wrong screen.
     */
    String[] aboutList = {
            "Overview",
            "Board Of Directors",
            "Management",
            "Citizen Charter",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_us);
        simpleList = (ListView) findViewById(R.id.list_about);
        CustomAdapterAboutUs customAdapterAboutUs = new CustomAdapterAboutUs(getApplicationContext(), aboutList);
        simpleList.setAdapter(customAdapterAboutUs);
        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // These checks are separate ifs, but the positions are distinct, so at most one
                // starts an activity. A position of 4 or more opens nothing.
                if (position == 0){
                    Intent intent = new Intent(AboutUsActivity.this, Introduction.class);
                    startActivity(intent);
                }
                if (position == 1){
                    Intent intent = new Intent(AboutUsActivity.this, BoardOfDirectors.class);
                    startActivity(intent);
                }
                if (position == 2){
                    Intent intent = new Intent(AboutUsActivity.this, Management.class);
                    startActivity(intent);
                }
                if (position == 3){
                    Intent intent = new Intent(AboutUsActivity.this, CitizenCharter.class);
                    startActivity(intent);
                }

            }
        });
    }

    public void onResume() {
        super.onResume();
        getSupportActionBar().setTitle("About Us");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation simply calls onBackPressed, so it returns to whatever screen is below in
        // the back stack. Returning true reports the event as handled.
        onBackPressed();
        return true;
    }
}
