/*
 * Lists the management team as rows of photo, name and a two-line post text. It reuses the About
 * Us layout and passes three parallel arrays to CustomAdapterManagementList. The title is set in
 * onResume, and up acts as back.
 */
package com.bradavik.guransmobileapp.about_us;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradavik.guransmobileapp.R;

public class Management extends AppCompatActivity {
    ListView simpleList;

    /**
     * name, post and photo line up by index, six entries each. The adapter takes its row count
     * from name, so adding a name without a matching post and photo crashes getView.
     */
    String[] name = {
            "Mr. Robert Hughes",
            "Mr. Michael Foster",
            "Mr. Andrew Cole",
            "Advocate Mr. Peter Hale",
            "Mr. James Porter",
            "Miss. Laura Bennett"
    };

    /**
     * Each post string joins the role and a contact line with a newline, so the info view renders
     * them on two lines.
     */
    String[] post = {
            "CEO\nrhughes@company.example",
            "Assistant General Manager\nmfoster@company.example",
            "Assistant General Manager\nacole@company.example",
            "Head: Compliance Department\nphale@company.example",
            "Head: Account Department\naccount@company.example",
            "Act.Head:Information Technology\nit@company.example"
    };

    /**
     * Drawable ids in the same order as name.
     */
    int[] photo = {
            R.drawable.ceo,
            R.drawable.agm,
            R.drawable.agm2,
            R.drawable.cd,
            R.drawable.ad,
            R.drawable.it
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        simpleList = findViewById(R.id.list_about);

        CustomAdapterManagementList customAdapter = new CustomAdapterManagementList(getApplicationContext(), photo ,name, post);
        simpleList.setAdapter(customAdapter);
    }

    @Override
    public void onResume(){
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
