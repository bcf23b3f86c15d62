/*
 * Lists the management team using the same parallel-array pattern as BoardOfDirectors. Names, role
 * texts and drawable ids are handed to CustomAdapterManagementList and shown in the list_about
 * ListView of the shared activity_about_us layout. The title is set on resume, and up behaves as
 * back.
 */
package com.example.guransmobileapp.about_us;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.example.guransmobileapp.R;

public class Management extends AppCompatActivity {

    ListView simpleList;
    /**
     * Six names, matched index by index with six post strings and six photo ids. Adding a name
     * without adding a post and a photo makes the adapter throw on that row.
     */
    String [] name = {
            "Mr. Henry Paul Ingram",
            "Mr. Ivan Jensen",
            "Mr. Jack Keller Lowe",
            "Advocate Mr. Kevin Mark Nolan",
            "Mr. Louis Martin Owens",
            "Miss. Mary Quinn",
    };

    /**
     * Each entry holds a role, then a newline, then a contact line. The info view therefore shows
     * two lines for every person.
     */
    String [] post = {
            "CEO\nhingram@company.example",
            "Assistant General Manager\nivan@company.example",
            "Assistant General Manager\njack@company.example",
            "Head: Compliance Department\nknolan@company.example",
            "Head: Account Department\naccount@company.example",
            "Act.Head:Information Technology\nit@company.example"
    };

    int [] photo = { R.drawable.ceo,
            R.drawable.agm,
            R.drawable.agm2,
            R.drawable.cd,
            R.drawable.ad,
            R.drawable.it };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_us);
        simpleList = (ListView) findViewById(R.id.list_about);
        // The row layout comes from the adapter and is the one BoardOfDirectors also uses, so a
        // change to it affects both screens.
        CustomAdapterManagementList customAdapter = new CustomAdapterManagementList(getApplicationContext(), photo, name, post);
        simpleList.setAdapter(customAdapter);
    }

    public void onResume() {
        super.onResume();
        getSupportActionBar().setTitle("Management Team");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
