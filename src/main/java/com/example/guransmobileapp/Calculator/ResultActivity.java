/*
 * Computes and shows insurance premiums for the plan, age, term, sum and riders stored in the
 * "Calculator" shared preferences. onCreate reads those values into fields, then runs four asset
 * loaders in a fixed order. The plan table sets rate, and the discount table derives rateSA from
 * it and fills the per-mode percentages. The rider criteria table caps each rider's term, and the
 * rider rate table then uses those capped terms. The loaders pass results to each other only
 * through fields, and onCreate builds half-yearly, quarterly, monthly and yearly or single amounts
 * from them, showing only the modes that apply.
 */
package com.example.guransmobileapp.Calculator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.guransmobileapp.R;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultActivity extends AppCompatActivity  {

    /**
     * Values copied from shared preferences in onCreate. Numeric ones stay strings because the
     * JSON tables are matched against them by string equality.
     */
    String plan;
    String nearestAge;
    String nearestAge2;
    String term;
    String sumAssured;
    String adb;
    String pwb;
    String ci;
    String payingTerm;

    String planID;
    String jivanAge;
    String termADB;
    String termPWB;
    String termCI;

    /**
     * Base rate per thousand of sum assured, from the plan table. It stays 0 when no row matches
     * or the asset cannot be read, and onCreate treats that as invalid input.
     */
    float rate = 0;
    float sum = 0;
    /**
     * rate after the sum-assured discount; this, not rate, feeds the basic premium.
     */
    float rateSA = 0;
    float premium;
    float premH;
    float premQ;
    float premM;
    float premY;

    /**
     * Percentages per payment mode from the discount table: the D value is subtracted from the
     * annual premium and the O value is added to the mode's share. Zero for both hides that mode,
     * except yearly, which then goes to the fallback branch.
     */
    float hRateO;
    float hRateD;
    float qRateO;
    float qRateD;
    float mRateO;
    float mRateD;
    float yRateO;
    float yRateD;

    /**
     * Sum used for rider premiums: the sum assured, capped at 5,000,000.
     */
    float riderSum = 0;
    float riderPrem1 = 0;
    float riderPrem2 = 0;
    float riderPrem3 = 0;
    /**
     * Rider rates are kept as strings and default to "0", so a rider with no matching row parses
     * to a zero premium.
     */
    String riderRate1 = "0";
    String riderRate2 = "0";
    String riderRate3 = "0";
    float riderPrem = 0;

    /**
     * Annual premium from sum and rateSA, before mode adjustments and riders.
     */
    float basicPremium;

    TextView basicPremiumMonthly;
    TextView basicPremiumQuarterly;
    TextView basicPremiumHalf;
    TextView basicPremiumYearly;
    TextView ageOut;
    TextView termOut;
    TextView planOut;
    TextView riderOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.calculator_result);

        basicPremiumMonthly = (TextView) findViewById(R.id.basic_prem_m);
        basicPremiumQuarterly = (TextView) findViewById(R.id.basic_prem_q);
        basicPremiumHalf = (TextView) findViewById(R.id.basic_prem_h);
        basicPremiumYearly = (TextView) findViewById(R.id.basic_prem_y);

        planOut = (TextView) findViewById(R.id.plan_out);
        ageOut = (TextView) findViewById(R.id.age_out);
        termOut = (TextView) findViewById(R.id.term_out);
        riderOut = (TextView) findViewById(R.id.rider_out);

        SharedPreferences myPrefs = getSharedPreferences("Calculator", MODE_PRIVATE);
        planID = myPrefs.getString("id", null);
        nearestAge = myPrefs.getString("age", null);
        nearestAge2 = myPrefs.getString("age2", null);
        term = myPrefs.getString("term", null);
        sumAssured = myPrefs.getString("sum", null);
        // The sum is parsed at once, so a missing or non-numeric value throws before any asset is
        // read.
        sum = Float.valueOf(sumAssured);
        plan = myPrefs.getString("plan", null);
        payingTerm = myPrefs.getString("payingTerm", null);

        adb = myPrefs.getString("adb", null);
        pwb = myPrefs.getString("pwb", null);
        ci = myPrefs.getString("ci", null);

        ageOut.setText(nearestAge);
        termOut.setText(term);
        planOut.setText(plan);
        // Rider values may be null from preferences; string concatenation then shows "null".
        riderOut.setText(adb + "  " + pwb + "  " + ci);

        // Order matters: loadDisOver starts rateSA from rate, and loadRiderRate parses the rider
        // terms that loadRiderCriteria sets.
        loadJSONFromAsset();
        loadDisOver();
        loadRiderCriteria();
        loadRiderRate();

        // A zero rate means no plan row matched, so nothing is computed; only the single-pay
        // hiding at the end still runs.
        if (rate == 0){
            Toast.makeText(ResultActivity.this,"Valid Information not found",Toast.LENGTH_LONG).show();
        }else {
            // Premium is sum times rateSA per thousand; for example, 500000 at 45.5 gives 22750.
            // Math.round already yields a whole number here.
            basicPremium = Math.round((Float.parseFloat(sumAssured) * rateSA)/1000);
            if (basicPremium % 1 >= 0.5){
                basicPremium = (int)basicPremium+1;
            }else {
                basicPremium = (int)basicPremium;
            }

            // Rider cover is capped: a sum assured of 8,000,000 gives riderSum 5,000,000, while
            // 3,000,000 passes through unchanged.
            if (sum <= 5000000){
                riderSum = sum;
            }else if (sum > 5000000){
                riderSum = 5000000;
            }

            // With this rider ID and an age under 16, the second rider rate is forced to zero,
            // whatever loadRiderRate found.
            if ((pwb.equals("SADBPTDPWB") && Integer.parseInt(nearestAge)<16)){

                riderRate2 = "0";
            }

            // Each rider premium is riderSum times its rate per thousand; for example, 5,000,000
            // at 1.2 gives 6000.
            riderPrem1 = (riderSum * Float.parseFloat(riderRate1))/1000;
            // For plans 14 and 16 the second rider is instead a percentage of each mode's premium,
            // added inside the mode blocks below, so it stays 0 within riderPrem.
            if (!(planID.equals("14") || planID.equals("16"))){
                riderPrem2 = (riderSum * Float.parseFloat(riderRate2))/1000;
            }
            riderPrem3 = (riderSum * Float.parseFloat(riderRate3))/1000;
            riderPrem = riderPrem1 + riderPrem2 + riderPrem3;

            premium = basicPremium;

            // Half-yearly: take the D discount off the annual premium and truncate, add the
            // second-rider percentage for plans 14 and 16, add the annual riders and halve, then
            // apply the O loading, truncated to whole rupees. For example, premium 22750, no D,
            // riderPrem 1000 and O of 2 give 23750 / 2 = 11875, plus 237.5 = 12112.5, cast to
            // 12112.
            if (hRateD !=0 || hRateO != 0){

                if (hRateD != 0){
                    premH = (int)(premium - ((hRateD * premium)/100));
                }else {
                    premH = premium;
                }

                // riderPrem2 is overwritten in every mode block, each time from that block's own
                // premium, so earlier blocks do not affect later ones.
                if (planID.equals("14") || planID.equals("16")){
                    riderPrem2 = (premH * Float.parseFloat(riderRate2))/100;
                    premH = premH + riderPrem2;
                }

                premH = (premH + riderPrem)/2;

                if (hRateO != 0){
                    premH = (int)(premH + ((hRateO * premH)/100));
                }

                // Half-up rounding. It changes the value only when no O loading was applied, since
                // that step already truncates; for example, 11875.5 becomes 11876.
                if (premH % 1 >= 0.5){
                    premH = (int)premH+1;
                }else {
                    premH = (int)premH;
                }

                String premiumText = " Half Yearly = Rs."+(int)premH;
                basicPremiumHalf.setVisibility(View.VISIBLE);
                basicPremiumHalf.setText(premiumText);

            }
            // Quarterly follows the half-yearly steps, with the total divided by 4.
            if (qRateD != 0 || qRateO != 0){

                if (qRateD != 0){
                    premQ = (int)(premium - ((qRateD * premium)/100));
                }else {
                    premQ = premium;
                }

                if (planID.equals("14") || planID.equals("16")){
                    riderPrem2 = (premQ * Float.parseFloat(riderRate2))/100;
                    premQ = premQ + riderPrem2;
                }

                premQ = (premQ + riderPrem)/4;

                if (qRateO != 0){
                    premQ = (int)(premQ + ((qRateO * premQ)/100));
                }

                if (premQ % 1 >= 0.5){
                    premQ = (int)premQ+1;
                }else {
                    premQ = (int)premQ;
                }

                String premiumText = " Quarterly   = Rs."+(int)premQ;
                basicPremiumQuarterly.setVisibility(View.VISIBLE);
                basicPremiumQuarterly.setText(premiumText);

            }
            // Monthly follows the same steps, with the total divided by 12.
            if (mRateD != 0 || mRateO != 0){

                if (mRateD != 0){
                    premM = (int)(premium - ((mRateD * premium)/100));
                }else {
                    premM = premium;
                }

                if (planID.equals("14") || planID.equals("16")){
                    riderPrem2 = (premM * Float.parseFloat(riderRate2))/100;
                    premM = premM + riderPrem2;
                }

                premM = (premM + riderPrem)/12;

                if (mRateO != 0){
                    premM = (int)(premM + ((mRateO * premM)/100));
                }

                if (premM % 1 >= 0.5){
                    premM = (int)premM+1;
                }else {
                    premM = (int)premM;
                }

                String premiumText = " Monthly      = Rs."+(int)premM;
                basicPremiumMonthly.setVisibility(View.VISIBLE);
                basicPremiumMonthly.setText(premiumText);

            }
            // Yearly has no division and no intermediate truncation, so the D and O percentages
            // apply to fractional values and only the final rounding yields a whole number.
            // Single-pay cases never reach here, because loadDisOver leaves the yearly percentages
            // at 0 when payingTerm is "1".
            if (yRateD != 0 || yRateO != 0){

                if (yRateD != 0){
                    premY = (premium - ((yRateD * premium)/100));
                }else {
                    premY = premium;
                }

                if (planID.equals("14") || planID.equals("16")){
                    riderPrem2 = (premY * Float.parseFloat(riderRate2))/100;
                    premY = premY + riderPrem2;
                }

                premY = premY + riderPrem;

                if (yRateO != 0){
                    premY = premY + ((yRateO * premY)/100);
                }

                if (premY % 1 >= 0.5){
                    premY = (int)premY+1;
                }else {
                    premY = (int)premY;
                }

                String premiumText;
                // A paying term of "1" labels the amount as a single payment.
                if (payingTerm.equals("1")){
                    premiumText = " Single       = Rs."+(int)premY;
                }else {
                    premiumText = " Yearly       = Rs."+(int)premY;
                }
                basicPremiumYearly.setVisibility(View.VISIBLE);
                basicPremiumYearly.setText(premiumText);

            }else {
                // Fallback when the plan has no yearly percentages, which includes every
                // single-pay case: basic premium plus riders, rounded half up. For plans 14 and 16
                // this changes basicPremium itself.
                if (planID.equals("14") || planID.equals("16")){
                    riderPrem2 = (basicPremium * Float.parseFloat(riderRate2))/100;
                    basicPremium = basicPremium + riderPrem2;
                }

                float roundedTotal = basicPremium + riderPrem;

                if (roundedTotal % 1 >= 0.5){
                    roundedTotal = (int)roundedTotal+1;
                }else {
                    roundedTotal = (int)roundedTotal;
                }

                String totalPremium;
                if (payingTerm.equals("1")){
                    totalPremium = " Single       = Rs."+(int)roundedTotal;
                }else {
                    totalPremium = " Yearly       = Rs."+(int)roundedTotal;
                }
                basicPremiumYearly.setVisibility(View.VISIBLE);
                basicPremiumYearly.setText(totalPremium);
            }

        }

        // Runs even when rate was 0; single-pay plans show only the yearly or single line.
        if (payingTerm.equals("1")){
            basicPremiumHalf.setVisibility(View.GONE);
            basicPremiumMonthly.setVisibility(View.GONE);
            basicPremiumQuarterly.setVisibility(View.GONE);
        }


    }

    /**
     * Finds the base rate for the plan, age, term and paying term, reading the asset with one read
     * into a buffer sized by available(). Plans 29 and 18 to 22 match the row's PayingTerm against
     * payingTerm; every other plan requires PayingTerm to equal the policy term. The loop never
     * breaks, so the last matching row wins. I/O and JSON errors are printed and leave rate at 0.
     */
    public void loadJSONFromAsset() {
        String json = null;

        try {
            InputStream is = getAssets().open("gurans_plan_rate.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            JSONArray jsonArray = new JSONArray(json);

            for (int i = 0; i < jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if(planID.equals("29") || planID.equals("18") || planID.equals("19") || planID.equals("20") || planID.equals("21") || planID.equals("22")){
                    if (jsonObject.getString("PlanID").equals(planID) && jsonObject.getString("Age").equals(nearestAge) && jsonObject.getString("Term").equals(term) && jsonObject.getString("PayingTerm").equals(payingTerm)){
                        rate = Float.parseFloat(jsonObject.getString("Rate"));

                    }

                }else {
                    if (jsonObject.getString("PlanID").equals(planID) && jsonObject.getString("Age").equals(nearestAge) && jsonObject.getString("Term").equals(term) && jsonObject.getString("PayingTerm").equals(term)){
                        rate = Float.parseFloat(jsonObject.getString("Rate"));

                    }
                }

            }

        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Caps each selected rider's term at the years left until that rider's MaxAge for this plan.
     * For example, MaxAge 65, age 50 and term 20 give 15 < 20, so termADB becomes "15"; with term
     * 10 it stays "10". A rider with no matching row keeps a null term.
     */
    public void loadRiderCriteria(){
        String json = null;

        try {
            InputStream is = getAssets().open("gurans_rider_criteria.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            JSONArray jsonArray = new JSONArray(json);

            for (int i = 0; i < jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                if (jsonObject.getString("PlanID").equals(planID) && jsonObject.getString("RiderID").equals(adb)){
                    if (Integer.parseInt(jsonObject.getString("MaxAge")) - Integer.parseInt(nearestAge) < Integer.parseInt(term)){
                        termADB = String.valueOf(Integer.parseInt(jsonObject.getString("MaxAge")) - Integer.parseInt(nearestAge));
                    }else {
                        termADB = term;
                    }
                }

                if (jsonObject.getString("PlanID").equals(planID) && jsonObject.getString("RiderID").equals(pwb)){
                    if (Integer.parseInt(jsonObject.getString("MaxAge")) - Integer.parseInt(nearestAge) < Integer.parseInt(term)){
                        termPWB = String.valueOf(Integer.parseInt(jsonObject.getString("MaxAge")) - Integer.parseInt(nearestAge));
                    }else {
                        termPWB = term;
                    }
                }


                if (jsonObject.getString("PlanID").equals(planID) && jsonObject.getString("RiderID").equals(ci)){
                    if (Integer.parseInt(jsonObject.getString("MaxAge")) - Integer.parseInt(nearestAge) < Integer.parseInt(term)){
                        termCI = String.valueOf(Integer.parseInt(jsonObject.getString("MaxAge")) - Integer.parseInt(nearestAge));
                    }else {
                        termCI = term;
                    }
                }
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up each rider's rate as a string; later matching rows overwrite earlier ones, and
     * riders with no match keep "0".
     */
    public void loadRiderRate(){
        String json = null;

        try {
            InputStream is = getAssets().open("gurans_rider_rate.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            JSONArray jsonArray = new JSONArray(json);

            // For plans 14 and 16 the rider row is keyed by MinRiderTerm equal to 16 minus the age
            // (age 5 gives "11") and by MinAge equal to age2. It is computed for every plan but
            // used only in that branch.
            String riderTermText = String.valueOf(16 - Integer.parseInt(nearestAge));
            for (int i = 0; i < jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // Plans 14 and 16 look up only the first two riders, so riderRate3 stays "0".
                if (planID.equals("14") || planID.equals("16")){
                    if (jsonObject.getString("PlanID").equals(planID) && jsonObject.getString("RiderID").equals(adb) && jsonObject.getString("MinRiderTerm").equals(riderTermText) && jsonObject.getString("MinAge").equals(nearestAge2)){
                        riderRate1 =  jsonObject.getString("PremiumRate");
                    }

                    if (jsonObject.getString("PlanID").equals(planID) && jsonObject.getString("RiderID").equals(pwb) && jsonObject.getString("MinRiderTerm").equals(riderTermText) && jsonObject.getString("MinAge").equals(nearestAge2)){
                        riderRate2 =  jsonObject.getString("PremiumRate");
                    }

                }else {
                    // Other plans accept a row either when its MinAge equals the age and MaxAge is
                    // 0, or when the age lies within MinAge to MaxAge. Both forms also need
                    // payingTerm within the premium-term range and the capped rider term within
                    // the rider-term range. A null termADB throws NullPointerException, which this
                    // method does not catch.
                    if (jsonObject.getString("PlanID").equals(planID) && jsonObject.getString("RiderID").equals(adb)){
                        if (Float.parseFloat(jsonObject.getString("MinPremiumTerm")) <= Float.parseFloat(payingTerm) && Float.parseFloat(jsonObject.getString("MaxPremiumTerm")) >= Float.parseFloat(payingTerm) && Float.parseFloat(jsonObject.getString("MinRiderTerm")) <= Float.parseFloat(termADB) && Float.parseFloat(jsonObject.getString("MaxRiderTerm")) >= Float.parseFloat(termADB) && Float.parseFloat(jsonObject.getString("MinAge")) == Float.parseFloat(nearestAge) && Float.parseFloat(jsonObject.getString("MaxAge")) == 0){
                            riderRate1 =  jsonObject.getString("PremiumRate");
                        }else if (Float.parseFloat(jsonObject.getString("MinRiderTerm")) <= Float.parseFloat(termADB) && Float.parseFloat(jsonObject.getString("MaxRiderTerm")) >= Float.parseFloat(termADB) && Float.parseFloat(jsonObject.getString("MinPremiumTerm")) <= Float.parseFloat(payingTerm) && Float.parseFloat(jsonObject.getString("MaxPremiumTerm")) >= Float.parseFloat(payingTerm) && Float.parseFloat(jsonObject.getString("MinAge")) <= Float.parseFloat(nearestAge) && Float.parseFloat(jsonObject.getString("MaxAge")) >= Float.parseFloat(nearestAge)){
                            riderRate1 =  jsonObject.getString("PremiumRate");
                        }
                    }

                    if (jsonObject.getString("PlanID").equals(planID) && jsonObject.getString("RiderID").equals(pwb)){
                        if (Float.parseFloat(jsonObject.getString("MinRiderTerm")) <= Float.parseFloat(termPWB) && Float.parseFloat(jsonObject.getString("MaxRiderTerm")) >= Float.parseFloat(termPWB) && Float.parseFloat(jsonObject.getString("MinPremiumTerm")) <= Float.parseFloat(payingTerm) && Float.parseFloat(jsonObject.getString("MaxPremiumTerm")) >= Float.parseFloat(payingTerm) && Float.parseFloat(jsonObject.getString("MinAge")) == Float.parseFloat(nearestAge) && Float.parseFloat(jsonObject.getString("MaxAge")) == 0){
                            riderRate2 =  jsonObject.getString("PremiumRate");
                        }else if (Float.parseFloat(jsonObject.getString("MinRiderTerm")) <= Float.parseFloat(termPWB) && Float.parseFloat(jsonObject.getString("MaxRiderTerm")) >= Float.parseFloat(termPWB) && Float.parseFloat(jsonObject.getString("MinPremiumTerm")) <= Float.parseFloat(payingTerm) && Float.parseFloat(jsonObject.getString("MaxPremiumTerm")) >= Float.parseFloat(payingTerm) && Float.parseFloat(jsonObject.getString("MinAge")) <= Float.parseFloat(nearestAge) && Float.parseFloat(jsonObject.getString("MaxAge")) >= Float.parseFloat(nearestAge)){
                            riderRate2 =  jsonObject.getString("PremiumRate");
                        }
                    }

                    // The third rider checks termCI against both the rider-term range and the
                    // premium-term range, where the other riders use payingTerm for the latter.
                    if (jsonObject.getString("PlanID").equals(planID) && jsonObject.getString("RiderID").equals(ci)){
                        if (Float.parseFloat(jsonObject.getString("MinRiderTerm")) <= Float.parseFloat(termCI) && Float.parseFloat(jsonObject.getString("MaxRiderTerm")) >= Float.parseFloat(termCI) && Float.parseFloat(jsonObject.getString("MinPremiumTerm")) <= Float.parseFloat(termCI) && Float.parseFloat(jsonObject.getString("MaxPremiumTerm")) >= Float.parseFloat(termCI) && Float.parseFloat(jsonObject.getString("MinAge")) == Float.parseFloat(nearestAge) && Float.parseFloat(jsonObject.getString("MaxAge")) == 0){
                            riderRate3 =  jsonObject.getString("PremiumRate");
                        }else if (Float.parseFloat(jsonObject.getString("MinRiderTerm")) <= Float.parseFloat(termCI) && Float.parseFloat(jsonObject.getString("MaxRiderTerm")) >= Float.parseFloat(termCI) && Float.parseFloat(jsonObject.getString("MinPremiumTerm")) <= Float.parseFloat(termCI) && Float.parseFloat(jsonObject.getString("MaxPremiumTerm")) >= Float.parseFloat(termCI) && Float.parseFloat(jsonObject.getString("MinAge")) <= Float.parseFloat(nearestAge) && Float.parseFloat(jsonObject.getString("MaxAge")) >= Float.parseFloat(nearestAge)){
                            riderRate3 =  jsonObject.getString("PremiumRate");
                        }
                    }
                }

            }

        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads sum-assured discounts and payment-mode percentages for the plan. Mode rows fill the D
     * and O percentages for H, Q and M.
     */
    public void loadDisOver(){
        String json = null;

        try {
            InputStream is = getAssets().open("gurans_dis_over.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            JSONArray jsonArray = new JSONArray(json);
            // rateSA starts at rate, so loadJSONFromAsset must have run first.
            rateSA = rate;
            for (int i = 0; i < jsonArray.length(); i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // A row whose MinAmount to MaxAmount range holds the sum subtracts its Percent
                // directly from the per-thousand rate; for example, rate 50 and Percent 2 give 48.
                // Each match recomputes from rate, so discounts do not stack and the last match
                // wins.
                if (jsonObject.getString("PlanID").equals(planID) && jsonObject.getString("ValueType").equals("SA") && Float.parseFloat(jsonObject.getString("MinAmount")) <= sum && Float.parseFloat(jsonObject.getString("MaxAmount")) >= sum){
                    rateSA = rate - Float.parseFloat(jsonObject.getString("Percent"));
                }

                if (jsonObject.getString("PlanID").equals(planID) && jsonObject.getString("ValueType").equals("PAYMODE")){
                    if (jsonObject.getString("PayMode").equals("H") && jsonObject.getString("Type").equals("D")){
                        hRateD = Float.parseFloat(jsonObject.getString("Percent"));
                    }

                    if (jsonObject.getString("PayMode").equals("H") && jsonObject.getString("Type").equals("O")){
                        hRateO = Float.parseFloat(jsonObject.getString("Percent"));
                    }

                    if (jsonObject.getString("PayMode").equals("Q") && jsonObject.getString("Type").equals("D")){
                        qRateD = Float.parseFloat(jsonObject.getString("Percent"));
                    }

                    if (jsonObject.getString("PayMode").equals("Q") && jsonObject.getString("Type").equals("O")){
                        qRateO = Float.parseFloat(jsonObject.getString("Percent"));
                    }

                    if (jsonObject.getString("PayMode").equals("M") && jsonObject.getString("Type").equals("D")){
                        mRateD = Float.parseFloat(jsonObject.getString("Percent"));
                    }

                    if (jsonObject.getString("PayMode").equals("M") && jsonObject.getString("Type").equals("O")){
                        mRateO = Float.parseFloat(jsonObject.getString("Percent"));
                    }

                    // Yearly percentages are read only when the paying term is not "1", which
                    // sends single-pay plans to the fallback yearly branch in onCreate.
                    if (!payingTerm.equals("1")){
                        if (jsonObject.getString("PayMode").equals("Y") && jsonObject.getString("Type").equals("D")){
                            yRateD = Float.parseFloat(jsonObject.getString("Percent"));
                        }

                        if (jsonObject.getString("PayMode").equals("Y") && jsonObject.getString("Type").equals("O")){
                            yRateO = Float.parseFloat(jsonObject.getString("Percent"));
                        }
                    }
                }
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the action bar title and up arrow on every resume.
     */
    @Override
    public void onResume(){
        super.onResume();
        this.getSupportActionBar().setTitle("Result");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Up navigation behaves like the back button; returning true marks the event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
