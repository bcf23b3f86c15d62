/*
 * Lists eleven plan names and opens a separate detail activity for the one tapped. The names are
 * shown through the about-us adapter and layout. The click listener picks the target class only by
 * the row's position, so the order of planNames and the order of the position checks must stay in
 * step. On every resume the action bar gets its title and an up arrow, and the up arrow acts as
 * back.
 */
package com.bradavik.guransmobileapp.products;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.about_us.CustomAdapterAboutUs;
import com.bradavik.guransmobileapp.products.plans.Agrim;
import com.bradavik.guransmobileapp.products.plans.AnnualCash;
import com.bradavik.guransmobileapp.products.plans.Bal;
import com.bradavik.guransmobileapp.products.plans.Corporate;
import com.bradavik.guransmobileapp.products.plans.Foreign;
import com.bradavik.guransmobileapp.products.plans.JeevanRakshya;
import com.bradavik.guransmobileapp.products.plans.JeevanShree;
import com.bradavik.guransmobileapp.products.plans.LokKalyan;
import com.bradavik.guransmobileapp.products.plans.Sanjeevani;
import com.bradavik.guransmobileapp.products.plans.Savadhik;
import com.bradavik.guransmobileapp.products.plans.Surakshit;

public class ProductsActivity extends AppCompatActivity {
    ListView simpleList;
    /**
     * Holds only the row text; nothing here names the target class, so inserting or reordering a
     * name shifts which activity every later row opens.
     */
    String planNames[] = { "Gurans Surakshit Bhavisya Jiwan Bima Yojana","Gurans Annual Cash Back Life Insurance Policy",
            "Gurans Foreign Employment Policy","Gurans Jeevan Rakshyak","Gurans Sanjeevani Agrim Bhuktani Jeevan Bima Yojana",
            "Gurans Savadhik Jeevan Beema Yojana","Gurans Agrim Bhuktani","Gurans Jeevan Shree Beema Yojana","Gurans Bal Surakhsya Jeevan Bima Yojana (Child Endowment with Profits)/ Gurans Naulo Bal Surakshya",
            "Gurans Lok-Kalyan Micro Term Insurance Policy","Corporate Insurance Policy" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the about-us layout, which is why the list is found by the list_about id.
        setContentView(R.layout.activity_about_us);
        simpleList = findViewById(R.id.list_about);
        // The adapter gets the application context rather than the activity, along with the array
        // it renders.
        CustomAdapterAboutUs customAdapter = new CustomAdapterAboutUs(getApplicationContext(), planNames);
        simpleList.setAdapter(customAdapter);
        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            // pos is the zero-based row index. The checks are separate ifs, not an else chain, but
            // at most one can match because each compares a different value.
            public void onItemClick(AdapterView<?> p, View v, int pos,
                                    long id) {
                // Row 0 opens Surakshit; each started activity sits on top of this one, so
                // pressing back returns to the list.
                if (pos == 0)
                {
                    Intent intent = new Intent(ProductsActivity.this, Surakshit.class);
                    ProductsActivity.this.startActivity(intent);
                }
                // Position 1 is the second name in planNames; each branch is paired with an entry
                // by index.
                if (pos == 1)
                {
                    Intent intent = new Intent(ProductsActivity.this, AnnualCash.class);
                    ProductsActivity.this.startActivity(intent);
                }
                if (pos == 2)
                {
                    Intent intent = new Intent(ProductsActivity.this, Foreign.class);
                    ProductsActivity.this.startActivity(intent);
                }
                if (pos == 3)
                {
                    Intent intent = new Intent(ProductsActivity.this, JeevanRakshya.class);
                    ProductsActivity.this.startActivity(intent);
                }
                if (pos == 4)
                {
                    Intent intent = new Intent(ProductsActivity.this, Sanjeevani.class);
                    ProductsActivity.this.startActivity(intent);
                }
                if (pos == 5)
                {
                    Intent intent = new Intent(ProductsActivity.this, Savadhik.class);
                    ProductsActivity.this.startActivity(intent);
                }
                if (pos == 6)
                {
                    Intent intent = new Intent(ProductsActivity.this, Agrim.class);
                    ProductsActivity.this.startActivity(intent);
                }
                if (pos == 7)
                {
                    Intent intent = new Intent(ProductsActivity.this, JeevanShree.class);
                    ProductsActivity.this.startActivity(intent);
                }
                if (pos == 8)
                {
                    // Index 8 is the entry that holds two names joined by a slash; both lead to
                    // the one Bal screen.
                    Intent intent = new Intent(ProductsActivity.this, Bal.class);
                    ProductsActivity.this.startActivity(intent);
                }
                if (pos == 9)
                {
                    Intent intent = new Intent(ProductsActivity.this, LokKalyan.class);
                    ProductsActivity.this.startActivity(intent);
                }
                if (pos == 10)
                {
                    // Index 10 is the last name; any position past it would match no branch and
                    // open nothing.
                    Intent intent = new Intent(ProductsActivity.this, Corporate.class);
                    ProductsActivity.this.startActivity(intent);
                }
            }
        });
    }
    /**
     * Runs on every return to the screen, so the title is set again after a detail activity
     * closes.
     */
    public void onResume() {
        super.onResume();
        this.getSupportActionBar().setTitle("Products");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Finishes the same way as the system back key; true tells the framework the up press was
        // handled.
        onBackPressed();
        return true;
    }
}
