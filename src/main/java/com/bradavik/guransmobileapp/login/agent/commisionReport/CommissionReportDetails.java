/*
 * Shows one commission record that the list adapter sends as string extras, and titles the screen
 * with the client name. onCreate reads the extras and fills the views; onResume then sets the
 * title from the name read during onCreate.
 */
package com.bradavik.guransmobileapp.login.agent.commisionReport;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradavik.guransmobileapp.R;

public class CommissionReportDetails extends AppCompatActivity {

    private static final String TAG = " BusinessReportDetails";
    /**
     * Kept as a field because onResume uses it as the action-bar title; it stays null if the
     * extras were incomplete.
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

        // All eight keys must be present; otherwise no view is filled and the layout's own texts
        // remain.
        if(getIntent().hasExtra("clientName") &&
                getIntent().hasExtra("pollicyNo") &&
                getIntent().hasExtra("sa") &&
                getIntent().hasExtra("premium") &&
                getIntent().hasExtra("term") &&
                getIntent().hasExtra("paidDate") &&
                getIntent().hasExtra("nextDue") &&
                getIntent().hasExtra("paymode")){
            Log.d(TAG, "getIncomingIntent: found intent extras.");

            name = getIntent().getStringExtra("clientName");
            String pollicyNo = getIntent().getStringExtra("pollicyNo");
            String sa = getIntent().getStringExtra("sa");
            String premium = getIntent().getStringExtra("premium");
            String term = getIntent().getStringExtra("term");
            String paidDate = getIntent().getStringExtra("paidDate");
            String nextDue = getIntent().getStringExtra("nextDue");
            String paymode = getIntent().getStringExtra("paymode");

            // The argument order matches setDetails' parameters; term carries the commission
            // amount.
            setDetails(name, pollicyNo,sa,premium,term,paidDate,nextDue,paymode);
        }
    }
    private void setDetails(String clientName, String pollicyNo, String sa, String premium, String term, String paidDate, String nextDue, String paymode) {
        Log.d(TAG, "setGuid: setting te image and name to widgets.");
        TextView tv_name = findViewById(R.id.tv_name);
        tv_name.setText(clientName);
        TextView tv_policy_no = findViewById(R.id.tv_policy_no);
        tv_policy_no.setText(pollicyNo);
        TextView tv_sa = findViewById(R.id.tv_sa);
        // Sum assured and premium are shown with a Rs. prefix and otherwise exactly as sent.
        tv_sa.setText("Rs. "+sa);
        TextView tv_premium = findViewById(R.id.tv_premium);
        tv_premium.setText("Rs. "+premium);
        TextView termText = findViewById(R.id.term_text);
        // The label is replaced because the term view holds the commission amount on this screen.
        termText.setText("Commission Amount");
        TextView tv_term = findViewById(R.id.tv_term);
        tv_term.setText("Rs."+term);
        TextView tvPaidDate = findViewById(R.id.tv_last_paid);
        tvPaidDate.setText(paidDate);
        TextView tvNextDue = findViewById(R.id.tv_next_due);
        tvNextDue.setText(nextDue);
        TextView tvPayamode = findViewById(R.id.tv_paymode);
        tvPayamode.setText(paymode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate, so name has already been read from the intent.
        getSupportActionBar().setTitle(name);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves as Back and returns to the previous screen.
        onBackPressed();
        return true;
    }
}
