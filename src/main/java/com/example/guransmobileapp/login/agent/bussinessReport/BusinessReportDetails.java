/*
 * Displays one policy's details from the business report. The adapter packs eight string extras
 * into the starting intent; getIncomingIntent reads them only if all eight are present and passes
 * them to setDetails, which writes each into its TextView. The client name is kept in a field so
 * onResume can show it as the action bar title.
 */
package com.example.guransmobileapp.login.agent.bussinessReport;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import com.example.guransmobileapp.R;

public class BusinessReportDetails extends AppCompatActivity {
    private static final String TAG = " BusinessReportDetails";
    /**
     * Set only when every extra is present; otherwise it stays null and onResume sets a null
     * title.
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
        // All eight keys must be present or nothing is shown, leaving the views with their layout
        // defaults; the key names must match the ones BusnessReportAdapter writes, spelling
        // included.
        if(getIntent().hasExtra("clientName") && getIntent().hasExtra("pollicyNo")
                && getIntent().hasExtra("sa") && getIntent().hasExtra("premium")
                && getIntent().hasExtra("term") && getIntent().hasExtra("paidDate")
                && getIntent().hasExtra("nextDue") && getIntent().hasExtra("paymode")){
            Log.d(TAG, "getIncomingIntent: found intent extras.");
            name = getIntent().getStringExtra("clientName");
            String pollicyNo = getIntent().getStringExtra("pollicyNo");
            String sumAssured = getIntent().getStringExtra("sa");
            String premium = getIntent().getStringExtra("premium");
            String term = getIntent().getStringExtra("term");
            // The paid and due dates arrive exactly as the report returned them, so they are not
            // reformatted the way the list rows are.
            String payDate = getIntent().getStringExtra("paidDate");
            String nextDue = getIntent().getStringExtra("nextDue");
            String paymode = getIntent().getStringExtra("paymode");
           setDetails( name, pollicyNo, sumAssured, premium,term, payDate, nextDue, paymode );
        }
    }
    /**
     * Fills each TextView in order; a null argument clears that view's text.
     */
    private void setDetails(String clientName, String policyNo, String sumAssured, String premium,
                          String term, String paidDate, String nextDue,String payMode){
        Log.d(TAG, "setGuid: setting te image and name to widgets.");

        TextView tvclientName = findViewById(R.id.tv_name);
        tvclientName.setText(clientName);
        TextView tvpolicyNo = findViewById(R.id.tv_policy_no);
        tvpolicyNo.setText(policyNo);
        TextView tvsumAssured = findViewById(R.id.tv_sa);
        tvsumAssured.setText(sumAssured);

        TextView tvpremium = findViewById(R.id.tv_premium);
        tvpremium.setText(premium);

        TextView tvterm = findViewById(R.id.tv_term);
        tvterm.setText(term);
        TextView tvpaidDate = findViewById(R.id.tv_last_paid);
        tvpaidDate.setText(paidDate);
        TextView tvnextDue = findViewById(R.id.tv_next_due);
        tvnextDue.setText(nextDue);

        TextView tvpaymode = findViewById(R.id.tv_paymode);
        tvpaymode.setText(payMode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate always finishes before the first onResume, so the name read from the intent is
        // in place by the time the title is set.
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
}
