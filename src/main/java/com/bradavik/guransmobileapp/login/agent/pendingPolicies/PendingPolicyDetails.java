/*
 * Shows the details of one pending policy, which arrive as string extras on the launching intent.
 * onCreate inflates the layout, sets the text of six caption labels, then calls getIncomingIntent.
 * That method reads the extras only when all eight are present and hands them to setDetails, which
 * fills the value views. The client name is also kept in the name field, so onResume, which runs
 * after onCreate, can use it as the action bar title. The up arrow acts as a back press.
 */
package com.bradavik.guransmobileapp.login.agent.pendingPolicies;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradavik.guransmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PendingPolicyDetails extends AppCompatActivity {
    private static final String TAG = " BusinessReportDetails";
/**
 * Written by getIncomingIntent and read by onResume; stays null when any extra is missing, which
 * leaves the title empty.
 */
String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_report_details);

        Log.d(TAG, "onCreate: started.");
        // These six views are caption labels whose text is fixed here and does not depend on the
        // intent; the values go into separate views that setDetails fills.
        TextView name_text = findViewById(R.id.name_text);
        TextView sa_text = findViewById(R.id.sa_text);
        TextView term_text = findViewById(R.id.term_text);
        TextView last_paid_text = findViewById(R.id.last_paid_text);
        TextView next_due_text = findViewById(R.id.next_due_text);
        TextView paymode_text = findViewById(R.id.paymode_text);
        name_text.setText("Client Name");
        sa_text.setText("Installment");
        term_text.setText("Late Fee");
        last_paid_text.setText("Renewal Deadline Date");
        next_due_text.setText("Days Elapsed Since Last Due Date");
        paymode_text.setText("Mobile no.");
        // This must run after setContentView, so that the findViewById calls in setDetails find the
        // views.
        getIncomingIntent();
    }
    private void getIncomingIntent(){
        Log.d(TAG, "getIncomingIntent: checking for incoming intents.");

        // All eight extras must be present; if any one is missing, nothing is read, the value
        // views keep their layout contents and name stays null.
        if (getIntent().hasExtra("clientName") && getIntent().hasExtra("pollicyNo") && getIntent().hasExtra("sa") && getIntent().hasExtra("premium") && getIntent().hasExtra("term") && getIntent().hasExtra("paidDate") && getIntent().hasExtra("nextDue") && getIntent().hasExtra("paymode")){

            Log.d(TAG, "getIncomingIntent: found intent extras.");

           name = getIntent().getStringExtra("clientName");
            String pollicyNo = getIntent().getStringExtra("pollicyNo");
            String sa = getIntent().getStringExtra("sa");
            String premium = getIntent().getStringExtra("premium");
            String term = getIntent().getStringExtra("term");
            String paidDate = getIntent().getStringExtra("paidDate");
            String nextDue = getIntent().getStringExtra("nextDue");
            String paymode = getIntent().getStringExtra("paymode");

            setDetails(name, pollicyNo, sa, premium,term,paidDate,nextDue,paymode);

        }
    }

    /**
     * Each value goes to its own view by id. premium and term get a plain "Rs." prefix with no
     * number formatting, only paidDate is reformatted, and nextDue and the rest are shown as sent.
     */
    private void setDetails(String name, String pollicyNo, String sa, String premium, String term, String paidDate, String nextDue, String paymode ){
        Log.d(TAG, "setGuid: setting te image and name to widgets.");

        TextView name_tv = findViewById(R.id.tv_name);
        name_tv.setText(name);

        TextView policy_no = findViewById(R.id.tv_policy_no);
        policy_no.setText(pollicyNo);

        TextView sa_tv = findViewById(R.id.tv_sa);
        sa_tv.setText(sa);

        TextView premium_tv = findViewById(R.id.tv_premium);
        premium_tv.setText("Rs."+premium);

        TextView term_tv = findViewById(R.id.tv_term);
        term_tv.setText("Rs."+term);

        TextView last_paid_tv = findViewById(R.id.tv_last_paid);
        last_paid_tv.setText(convertTime(paidDate));

        TextView next_due_tv = findViewById(R.id.tv_next_due);
        next_due_tv.setText(nextDue);

        TextView paymode_tv = findViewById(R.id.tv_paymode);
        paymode_tv.setText(paymode);


    }
    /**
     * Rewrites a month/day/year timestamp with 12-hour time, seconds and an AM/PM marker as a
     * hyphenated year-month-day and drops the time of day; both formatters are created on every
     * call.
     */
    private String convertTime(String s) {
        Date date = null;
        SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The server spells the AM/PM marker in English, whatever the device's locale.
            // parse(String) reads from the start and ignores trailing text.
            date=sdf.parse(s);
        } catch (ParseException e) {
            // A parse failure is only printed; date stays null and the check below returns the
            // input unchanged.
            e.printStackTrace();
        }
        // keep the raw value when it can't be parsed
        if (date == null) {
            return s;
        }
       return format.format(date);
    }
    public void onResume(){
        super.onResume();
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * The up arrow enabled in onResume goes back to the previous screen; returning true marks the
     * event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
