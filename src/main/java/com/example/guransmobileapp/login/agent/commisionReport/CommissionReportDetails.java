/*
 * Shows one commission entry opened from the list screen. onCreate reads eight string extras from
 * the starting intent and writes them into the detail layout's text views, but only when all eight
 * keys are present. The client name is kept in a field because onResume, which runs after
 * onCreate, uses it as the action bar title. The up arrow acts as back.
 */
package com.example.guransmobileapp.login.agent.commisionReport;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import com.example.guransmobileapp.R;

public class CommissionReportDetails extends AppCompatActivity {
    private static final String TAG=" BusinessReportDetails";
    /**
     * Set only when all extras are present; otherwise the title is set from a null name.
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
        // If any one key is missing, every field is skipped and the layout keeps its default text
        // in all of them.
        if(getIntent().hasExtra("clientName") && getIntent().hasExtra("pollicyNo") && getIntent().hasExtra("sa")&& getIntent().hasExtra("premium")&& getIntent().hasExtra("term")
                && getIntent().hasExtra("paidDate")&& getIntent().hasExtra("nextDue")&& getIntent().hasExtra("paymode")){
            Log.d(TAG, "getIncomingIntent: found intent extras.");
            name = getIntent().getStringExtra("clientName");
            String policyNo= getIntent().getStringExtra("pollicyNo");
            String sa=getIntent().getStringExtra("sa");
            String premium=getIntent().getStringExtra("premium");
            // term holds the commission amount sent from the list row.
            String term=getIntent().getStringExtra("term");
            String paydate=getIntent().getStringExtra("paidDate");
            String dueDate=getIntent().getStringExtra("nextDue");
            String paymode=getIntent().getStringExtra("paymode");
            setDetails(name,policyNo,sa,premium,term,paydate,dueDate,paymode);

        }
    }

    private void setDetails(String name, String pollicyNo, String sa, String premium, String term, String paidDate, String nextDaueDate, String paymode){
        Log.d(TAG, "setGuid: setting te image and name to widgets.");
        TextView clientName=findViewById(R.id.tv_name);
        TextView policyNo=findViewById(R.id.tv_policy_no);
        TextView sumAssurde=findViewById(R.id.tv_sa);
        TextView policyPremuim=findViewById(R.id.tv_premium);
        // term_text is the label and tv_term the value; the label is renamed below so that row
        // reads as the commission amount.
        TextView commissionTerm=findViewById(R.id.term_text);
        TextView commissionAmount=findViewById(R.id.tv_term);
        TextView pollicyPremiumPaidDate=findViewById(R.id.tv_last_paid);
        TextView pollicyPremuimNextDueDate=findViewById(R.id.tv_next_due);
        TextView pollicyPaymode=findViewById(R.id.tv_paymode);
        commissionTerm.setText("Commission Amount");
        clientName.setText(name);
        policyNo.setText(pollicyNo);
        sumAssurde.setText(sa);
        policyPremuim.setText(premium);
        commissionAmount.setText(term);
        pollicyPremiumPaidDate.setText(paidDate );
        pollicyPremuimNextDueDate.setText( nextDaueDate);
        pollicyPaymode.setText(paymode);
    }
    @Override
    public void onResume() {
        super.onResume();
        {
            // Runs on each return to this screen, always after onCreate has had its chance to fill
            // name.
            getSupportActionBar().setTitle(name);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
    public boolean onSupportNavigateUp() {
        // The up arrow finishes this screen just as the back key does.
        onBackPressed();
        return true;
    }
}
