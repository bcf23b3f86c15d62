/*
 * Shows a fixed list of directors, each row with a photo, a name and a position. The rows come
 * from three parallel arrays handed to CustomAdapterManagementList. It reuses the
 * activity_about_us layout and its list_about ListView. Like the other about screens, it sets its
 * action bar title on resume and treats up as back.
 */
package com.example.guransmobileapp.about_us;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.example.guransmobileapp.R;

public class BoardOfDirectors extends AppCompatActivity {

    View view;

    ListView simpleList;
    /**
     * name, post and photo are parallel: index i of each describes the same row. The adapter sizes
     * the list from name.length, so each other array needs at least that many entries or getView
     * throws ArrayIndexOutOfBoundsException. All three currently hold 7.
     */
    String [] name = {
            "Mr. Alan Porter",
            "Mr. Brian Miles Carter",
            "Mr. Colin Dunn",
            "Mr.Daniel Evan Foster",
            "Mr. Edward Lee Grant",
            "Mr.Frank Oliver Hayes",
            "Mr.George Porter",
    };

    String [] post = {
            "Chairman",
            "(Representative of Sunrise Bank Ltd.)",
            "Director(Public)",
            "Director(Independent)",
            "Director",
            "Director",
            "Director"
    };

    int [] photo = {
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

        setContentView(R.layout.activity_about_us);
        simpleList = (ListView) findViewById(R.id.list_about);
        // The application context is passed, so the adapter's inflater is tied to the application
        // rather than to this activity.
        CustomAdapterManagementList customAdapter = new CustomAdapterManagementList(getApplicationContext(), photo, name, post);
        simpleList.setAdapter(customAdapter);
    }

    public void onResume() {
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
