/*
 * Lists the board members as rows of photo, name and position. It passes three parallel arrays to
 * CustomAdapterManagementList and reuses the About Us layout and its list view. The title is set
 * in onResume, and up acts as back.
 */
package com.bradavik.guransmobileapp.about_us;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradavik.guransmobileapp.R;

public class BoardOfDirectors extends AppCompatActivity {
    ListView simpleList;
    View view;

    /**
     * name, post and photo are parallel arrays: entry k of each forms row k. The adapter counts
     * rows from name, so post and photo need at least as many entries or getView throws
     * ArrayIndexOutOfBoundsException. All three hold seven entries here.
     */
    String[] name = {
            "Mr. Daniel Carter",
            "Mr. Thomas Reed",
            "Mr. Henry Walsh",
            "Mr.George Fleming",
            "Mr. Oliver Grant",
            "Mr.Edward Lane",
            "Mr.Samuel Carter"
    };

    String[] post = {
            "Chairman",
            "(Representative of Sunrise Bank Ltd.)",
            "Director(Public)",
            "Director(Independent)",
            "Director",
            "Director",
            "Director"
    };

    /**
     * Drawable resource ids, one per name, in the same order.
     */
    int[] photo = {
            R.drawable.chairman,
            R.drawable.sunrise,
            R.drawable.directorpub,
            R.drawable.directorindi,
            R.drawable.director,
            R.drawable.director2,
            R.drawable.directordari
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout AboutUsActivity uses, so list_about is the list view being
        // filled.
        setContentView(R.layout.activity_about_us);
        simpleList = findViewById(R.id.list_about);
        CustomAdapterManagementList customAdapter = new CustomAdapterManagementList(getApplicationContext(), photo ,name, post);
        simpleList.setAdapter(customAdapter);
    }

    @Override
    public void onResume(){
        super.onResume();
        getSupportActionBar().setTitle("Board of Directors");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
