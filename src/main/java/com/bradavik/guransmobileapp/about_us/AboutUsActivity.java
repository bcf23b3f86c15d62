/*
 * Shows the four About Us entries in a list and opens a separate screen for the tapped one. The
 * tapped position in aboutList selects the target activity in the click listener, so the array
 * order and the if-chain must stay in step. The action bar title and up button are set in
 * onResume, and up behaves like back.
 */
package com.bradavik.guransmobileapp.about_us;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradavik.guransmobileapp.R;

public class AboutUsActivity extends AppCompatActivity{
    ListView simpleList;

    /**
     * Order matters: index 0 opens Introduction, 1 BoardOfDirectors, 2 Management and 3
     * CitizenCharter. Inserting an entry shifts every later item onto the wrong screen.
     */
    String[] aboutList ={
            "Overview",
            "Board Of Directors",
            "Management",
            "Citizen Charter"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        simpleList = findViewById(R.id.list_about);
        final CustomAdapterAboutUs adapter = new CustomAdapterAboutUs(getApplicationContext() , aboutList);
        simpleList.setAdapter(adapter);

        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A position outside 0 to 3 matches no branch, so a tap there starts nothing.
                if(i == 0){
                    Intent intent = new Intent(AboutUsActivity.this, Introduction.class);
                    startActivity(intent);
                }
                if(i == 1){
                    Intent intent = new Intent(AboutUsActivity.this, BoardOfDirectors.class);
                    startActivity(intent);
                }
                if(i == 2){
                    Intent intent = new Intent(AboutUsActivity.this, Management.class);
                    startActivity(intent);
                }
                if(i == 3){
                    Intent intent = new Intent(AboutUsActivity.this, CitizenCharter.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();

        // getSupportActionBar() returns null when the theme provides no action bar, so these calls
        // depend on the activity's theme supplying one.
        getSupportActionBar().setTitle("About Us");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up finishes like back, returning to whichever screen launched this one rather than to a
        // fixed parent.
        onBackPressed();
        return true;
    }
}
