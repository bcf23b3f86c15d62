/*
 * Lists the insurance plans and opens the matching detail screen when a row is tapped. onCreate
 * binds planNames to list_about through CustomAdapterAboutUs. It then installs a click listener
 * that turns each row position into an explicit Intent for one plan activity. The mapping rests
 * only on array order, so planNames and the position checks in onItemClick must change together.
 * onResume sets the action bar title and up arrow, and onSupportNavigateUp routes the arrow to the
 * back action.
 */
package com.example.guransmobileapp.products;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.guransmobileapp.R;
import com.example.guransmobileapp.about_us.CustomAdapterAboutUs;
import com.example.guransmobileapp.products.plans.Agrim;
import com.example.guransmobileapp.products.plans.AnnualCash;
import com.example.guransmobileapp.products.plans.Foreign;
import com.example.guransmobileapp.products.plans.JeevanRakshya;
import com.example.guransmobileapp.products.plans.JeevanShree;
import com.example.guransmobileapp.products.plans.Sanjeevani;
import com.example.guransmobileapp.products.plans.Savadhik;
import com.example.guransmobileapp.products.plans.Surakshit;

/**
 * Plan menu that reuses the About Us layout and adapter, showing one row per entry in planNames.
 */
public class ProductsActivity extends AppCompatActivity {

    ListView simpleList;
    /**
     * Index i here must match the position i branch in onItemClick: eight names cover positions 0
     * to 7. A name added without a matching branch becomes a row that does nothing when tapped.
     */
    String[] planNames = {"Summit Surakshit Bhavisya Jiwan Bima Yojana", "Summit Annual Cash Back Life Insurance Policy",
            "Summit Foreign Employment Policy", "Summit Jeevan Rakshyak", "Summit Sanjeevani Agrim Bhuktani Jeevan Bima Yojana"
    ,"Summit Savadhik Jeevan Beema Yojana", "Summit Agrim Bhuktani", "Summit Jeevan Shree Beema Yojana"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        simpleList = findViewById(R.id.list_about);
        CustomAdapterAboutUs customAdapterAboutUs = new CustomAdapterAboutUs(getApplicationContext(), planNames);
        simpleList.setAdapter(customAdapterAboutUs);

        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // These are separate ifs, but position holds one value, so at most one branch runs
                // per tap. For example, tapping the fifth row gives position 4 and opens
                // Sanjeevani, and any position above 7 starts nothing.
                if(position == 0){
                    Intent intent = new Intent(ProductsActivity.this, Surakshit.class);
                    startActivity(intent);
                }
                if(position == 1){
                    Intent intent = new Intent(ProductsActivity.this, AnnualCash.class);
                    startActivity(intent);
                }
                if(position == 2){
                    Intent intent = new Intent(ProductsActivity.this, Foreign.class);
                    startActivity(intent);
                }
                if(position == 3){
                    Intent intent = new Intent(ProductsActivity.this, JeevanRakshya.class);
                    startActivity(intent);
                }
                if(position == 4){
                    Intent intent = new Intent(ProductsActivity.this, Sanjeevani.class);
                    startActivity(intent);
                }
                if(position == 5){
                    Intent intent = new Intent(ProductsActivity.this, Savadhik.class);
                    startActivity(intent);
                }
                if(position == 6){
                    Intent intent = new Intent(ProductsActivity.this, Agrim.class);
                    startActivity(intent);
                }if(position == 7){
                    Intent intent = new Intent(ProductsActivity.this, JeevanShree.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title is set again after returning from a plan screen.
        getSupportActionBar().setTitle( "Products"); // set the top title
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public boolean onSupportNavigateUp(){
        // Returning true reports the up press as handled after the back action has run.
        onBackPressed();
        return true;
    }
}
