/*
 * A screen that shows one pending policy from the intent extras put by `PendingPoliciesAdapter`'s
 * row click. `onCreate` relabels the layout's captions for pending-policy data and then reads the
 * extras. Only when all eight expected keys are present does `setDetails` fill the value views.
 * The client id is kept in `name` and becomes the action bar title in `onResume`, which runs after
 * `onCreate`.
 */
package com.example.guransmobileapp.login.agent.pendingPolicies;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import com.example.guransmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PendingPolicyDetails extends AppCompatActivity {
    private static final String TAG = " BusinessReportDetails";
    /**
     * Set only when all extras are present; otherwise it stays null and so does the title.
     */
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_report_details);
        Log.d(TAG, "onCreate: started.");

        TextView name_text= findViewById(R.id.name_text);
        TextView sa_text  = findViewById(R.id.sa_text);
        TextView term_text  = findViewById(R.id.term_text);
        TextView last_paid_text = findViewById(R.id.last_paid_text);
        TextView next_due_text  = findViewById(R.id.next_due_text);
        TextView paymode_text  = findViewById(R.id.paymode_text);

        // The captions are relabelled because this layout's ids carry other meanings (sum assured,
        // term, last paid, next due, pay mode).
        name_text.setText("Client Id");
        sa_text.setText("Installment");
        term_text.setText("Late Fee");
        last_paid_text.setText("Renewal Deadline Date");
        next_due_text.setText("Days Elapsed Since Last Due Date");
        paymode_text.setText("Mobile no.");


        getIncomingIntent();

    }
    private void getIncomingIntent(){
        Log.d(TAG, "getIncomingIntent: checking for incoming intents.");

        // All eight keys must be present; if any is missing, no value view is filled and the
        // layout's own text remains.
        if(getIntent().hasExtra("clientName") && getIntent().hasExtra("pollicyNo") && getIntent().hasExtra("sa")
                && getIntent().hasExtra("premium") && getIntent().hasExtra("term") && getIntent().hasExtra("paidDate")
                && getIntent().hasExtra("nextDue") && getIntent().hasExtra("paymode")){
            Log.d(TAG, "getIncomingIntent: found intent extras.");

            name = getIntent().getStringExtra("clientName");
            String policyNo = getIntent().getStringExtra("pollicyNo");
            String sa  = getIntent().getStringExtra("sa");
            String premium = getIntent().getStringExtra("premium");
            String term = getIntent().getStringExtra("term");
            String paidDate = getIntent().getStringExtra("paidDate");
            String nextDue = getIntent().getStringExtra("nextDue");
            String paymode = getIntent().getStringExtra("paymode");
            setDetails(name, policyNo, sa, premium,term,paidDate,nextDue,paymode);

        }
    }


    private void setDetails(String clientName,String policyNo,String sa,String premium,
                          String term,String paidDate,String nextDue,String paymode){
        Log.d(TAG, "setGuid: setting te image and name to widgets.");

        TextView name = findViewById(R.id.tv_name);
        name.setText(clientName);

        TextView sp_policyNo = findViewById(R.id.tv_policy_no);
        sp_policyNo.setText(policyNo);

        TextView sp_sa = findViewById(R.id.tv_sa);
        sp_sa.setText(sa);

        TextView sp_premium = findViewById(R.id.tv_premium);
        // The premium and late fee get an "Rs." prefix here, so a premium of 1500 shows as
        // "Rs.1500".
        sp_premium.setText("Rs."+premium);

        TextView sp_term = findViewById(R.id.tv_term);
        sp_term.setText("Rs."+term);

        TextView sp_paidDate = findViewById(R.id.tv_last_paid);
        // `paidDate` carries the raw renewal deadline; it is converted with the same pattern as in
        // the list.
        sp_paidDate.setText(convertTime(paidDate));

        TextView sp_nextDue = findViewById(R.id.tv_next_due);
        // The days-elapsed value is shown as received.
        sp_nextDue.setText(nextDue);

        TextView sp_payMode = findViewById(R.id.tv_paymode);
        sp_payMode.setText(paymode);


    }

    private String convertTime(String StrDate) {

        // `Locale.ENGLISH` lets the AM/PM marker parse on any device language.
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = inputFormat.parse(StrDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // unparseable dates are shown as received
        if (date == null) {
            return StrDate;
        }

        return outputFormat.format(date);

    }

    @Override
    public void onResume(){
        super.onResume();
        // `onResume` runs after `onCreate` has read the extras, so the title shows the client id,
        // and it is reapplied whenever the screen returns.
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }
    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow behaves like back, returning to the previous screen on the stack.
        onBackPressed();
        return true;
    }

}
