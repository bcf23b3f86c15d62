/*
 * Shows the details of one policy chosen from the business report list, read from string extras of
 * the launching intent. The screen is filled only when all eight expected extras are present;
 * otherwise the views keep their layout text. The client name is kept in a field so that onResume
 * can put it in the action bar title.
 */
package com.bradavik.guransmobileapp.login.agent.bussinessReport;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradavik.guransmobileapp.R;

public class BusinessReportDetails extends AppCompatActivity {
    private static final String TAG = " BusinessReportDetails";

    /**
     * Client name from the intent, read later in onResume for the title; it stays null when the
     * extras are incomplete.
     */
    String name;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_report_details);
        Log.d(TAG, "onCreate: started.");
        getIncomingIntent();
    }

    private void getIncomingIntent(){
        Log.d(TAG, "getIncomingIntent: checking for incoming intents.");

        // All eight keys must be present; a key that is present with a null value still passes,
        // and setText then leaves that view empty.
        if(getIntent().hasExtra("clientName") && getIntent().hasExtra("pollicyNo") &&
                getIntent().hasExtra("sa")&& getIntent().hasExtra("premium")&&
                getIntent().hasExtra("term")&& getIntent().hasExtra("paidDate")&&
                getIntent().hasExtra("nextDue")&& getIntent().hasExtra("paymode")){
            Log.d(TAG, "getIncomingIntent: found intent extras.");
             name = getIntent().getStringExtra("clientName");
            String pollicyNo = getIntent().getStringExtra("pollicyNo");
            String sa = getIntent().getStringExtra("sa");
            String premium = getIntent().getStringExtra("premium");
            String term = getIntent().getStringExtra("term");
            String paidDate = getIntent().getStringExtra("paidDate");
            String nextDue = getIntent().getStringExtra("nextDue");
            String paymode = getIntent().getStringExtra("paymode");

            setDetails( name,  pollicyNo,  sa,  premium, term,paidDate,nextDue,paymode);
        }
    }

    private void setDetails(String clientName, String pollicyNo, String sa, String premium ,String term,
                          String paidDate,String nextDue,String paymode){
        Log.d(TAG, "setGuid: setting te image and name to widgets.");

        TextView tv_name = findViewById(R.id.tv_name);
        tv_name.setText(clientName);

        TextView tv_policy_no = findViewById(R.id.tv_policy_no);
        tv_policy_no.setText(pollicyNo);

        TextView tv_sa = findViewById(R.id.tv_sa);
        // Sum assured and premium get the Rs. prefix, so a premium of 1500 reads Rs. 1500.
        tv_sa.setText("Rs. "+sa);

        TextView tv_premium = findViewById(R.id.tv_premium);
        tv_premium.setText("Rs. "+premium);

        TextView tv_term = findViewById(R.id.tv_term);
        tv_term.setText(term);

        TextView tv_paidDate = findViewById(R.id.tv_last_paid);
        tv_paidDate.setText(paidDate);

        TextView tv_nextDue = findViewById(R.id.tv_next_due);
        tv_nextDue.setText(nextDue);

        TextView tv_paymode = findViewById(R.id.tv_paymode);
        tv_paymode.setText(paymode);



    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate, so name is already read from the intent when the title is
        // set, and the title is set again each time the screen comes back to the front.
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
