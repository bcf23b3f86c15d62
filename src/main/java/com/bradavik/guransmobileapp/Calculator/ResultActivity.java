/*
 * Computes and shows insurance premium quotes for the plan, age, term, sum and riders stored in
 * the "Calculator" shared preferences. onCreate reads those inputs and then calls four loaders
 * that scan JSON assets and fill shared fields. The plan rate is loaded first, then the
 * sum-assured and pay-mode adjustments that start from that rate, then the rider terms, then the
 * rider rates that depend on those terms. From these fields it derives a basic premium, a rider
 * premium, and half-yearly, quarterly, monthly and yearly amounts, each rounded to whole rupees
 * and shown in its own TextView. A paying term of "1" shows only the yearly view, labelled Single.
 */
package com.bradavik.guransmobileapp.Calculator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bradavik.guransmobileapp.R;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every loader writes its results into fields rather than returning them, so the loaders give
 * correct values only when called in the order onCreate uses.
 */
public class ResultActivity extends AppCompatActivity {

    /**
     * rate is the per-1000 plan rate and stays 0 when no plan-rate row matches; rateSA is that
     * rate after any sum-assured reduction; each mode's RateD holds a percent subtracted from, and
     * RateO a percent added to, that mode's premium, and all stay 0 when the asset has no row for
     * them.
     */
    float rate = 0, premium, sum = 0, rateSA = 0, mRateD, qRateD, hRateD, yRateD, mRateO, qRateO, hRateO, yRateO, premM, premQ, premH, premY;
    /**
     * riderSum is the sum assured capped at 5,000,000 for rider pricing; riderPrem1 to riderPrem3
     * are the per-1000 premiums of the adb, pwb and ci riders, and riderPrem is their yearly
     * total.
     */
    float riderSum = 0, riderPrem1 = 0, riderPrem2 = 0, riderPrem3 = 0, riderPrem = 0, basicPremium;
    /**
     * termADB, termPWB and termCI hold each rider's term as text; loadRiderCriteria sets them and
     * loadRiderRate reads them. nearestAge2 is matched against a rider's MinAge only for plans 14
     * and 16.
     */
    String adb, pwb, ci, nearestAge, payingTerm, plan, planID, sumAssured = "0", term, termADB, termPWB, termCI, nearestAge2, jivanAge;
    /**
     * Rider rates default to "0", so a rider with no matching rate row adds nothing once parsed.
     */
    String riderRate1 = "0", riderRate2 = "0", riderRate3 = "0";
    TextView planOut, ageOut, termOut, riderOut, basicPremiumQuarterly, basicPremiumMonthly, basicPremiumHalf, basicPremiumYearly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculator_result);

        basicPremiumMonthly = findViewById(R.id.basic_prem_m);
        basicPremiumQuarterly = findViewById(R.id.basic_prem_q);
        basicPremiumHalf = findViewById(R.id.basic_prem_h);
        basicPremiumYearly = findViewById(R.id.basic_prem_y);

        planOut = findViewById(R.id.plan_out);
        ageOut = findViewById(R.id.age_out);
        termOut = findViewById(R.id.term_out);
        riderOut = findViewById(R.id.rider_out);

        SharedPreferences pref = getSharedPreferences("Calculator", MODE_PRIVATE);
        planID = pref.getString("id", null);
        nearestAge = pref.getString("age", null);
        nearestAge2 = pref.getString("age2", null);
        term = pref.getString("term", null);
        sumAssured = pref.getString("sum", null);
        // The "sum" entry must be present and numeric, because it is parsed straight away, before
        // any asset is read.
        sum = Float.valueOf(sumAssured);
        plan = pref.getString("plan", null);
        payingTerm = pref.getString("payingTerm", null);
        adb = pref.getString("adb", null);
        pwb = pref.getString("pwb", null);
        ci = pref.getString("ci", null);

        ageOut.setText(nearestAge);
        termOut.setText(term);
        planOut.setText(plan);
        riderOut.setText(adb + "  " + pwb + "  " + ci);

        // Order matters: loadDisOver starts rateSA from rate, so it must follow loadJSONFromAsset,
        // and loadRiderRate reads the rider terms that loadRiderCriteria sets.
        loadJSONFromAsset();
        loadDisOver();
        loadRiderCriteria();
        loadRiderRate();
        // A zero rate means no plan-rate row matched, so only a toast appears and every premium
        // view keeps its layout state; the Single check at the end still runs.
        if (rate == 0) {
            Toast.makeText(ResultActivity.this, "Valid Information not found", Toast.LENGTH_LONG).show();
        } else {
            // The basic premium is the sum assured times the adjusted per-1000 rate, e.g. 500000 ×
            // 48 / 1000 = 24000. Math.round on a float already yields a whole number, so the
            // half-up check below leaves it as it is.
            basicPremium = Math.round((Float.parseFloat(sumAssured) * rateSA) / 1000);
            if (basicPremium - (int) basicPremium >= .50) {
                basicPremium = (int) basicPremium + 1;
            } else {
                basicPremium = (int) basicPremium;
            }
            // Riders are priced on at most 5,000,000: a sum of 8,000,000 gives riderSum 5,000,000,
            // while 300,000 stays 300,000.
            if (sum <= 5000000) {
                riderSum = sum;
            } else if (sum > 5000000) {
                riderSum = 5000000;
            }
            // For the "SADBPTDPWB" rider and an age under 16, the second rider rate is forced to
            // zero, so that rider adds no premium in any mode.
            if (pwb.equals("SADBPTDPWB") && Integer.parseInt(nearestAge) < 16) {
                riderRate2 = "0";
            }
            // Each rider premium is riderSum times its per-1000 rate, e.g. 5,000,000 × 1.5 / 1000
            // = 7500.
            riderPrem1 = (riderSum * (Float.parseFloat(riderRate1)) / 1000);
            // For plans 14 and 16 the second rider rate is not per 1000 of the sum; it is applied
            // below as a percent of each mode's premium, so riderPrem2 stays out of riderPrem
            // here.
            if ((planID.equals("14")) || (planID.equals("16"))) {
            } else {
                riderPrem2 = (riderSum * (Float.parseFloat(riderRate2)) / 1000);
            }
            riderPrem3 = (riderSum * (Float.parseFloat(riderRate3)) / 1000);
            riderPrem = riderPrem1 + riderPrem2 + riderPrem3;

            //Premium Calculation
            premium = basicPremium;
            // With no half-yearly discount or loading, the basic premium and riders are simply
            // halved. Plans 14 and 16 add their percent rider on the halved premium.
            if ((hRateD == 0) && (hRateO == 0)) {
                float halfYearly = (premium / 2) + (riderPrem / 2);
                if ((planID.equals("14")) || (planID.equals("16")))
                {
                    // The percent rider is taken on the halved basic premium, e.g. 12000 × 5 / 100
                    // = 600, and added on top of the halved per-1000 riders.
                    riderPrem2 = ((premium / 2) * (Float.parseFloat(riderRate2)) / 100);
                    halfYearly = halfYearly + riderPrem2;
                }
                // Rounds half up to a whole rupee: 12375.5 becomes 12376 and 12375.4 becomes
                // 12375.
                if (halfYearly - (int) halfYearly >= .50) {
                    halfYearly = (int) halfYearly + 1;
                } else {
                    halfYearly = (int) halfYearly;
                }
                String premiumText = " Half Yearly = Rs." + (int) halfYearly;
                basicPremiumHalf.setVisibility(View.VISIBLE);
                basicPremiumHalf.setText(premiumText);
            } else {
                // Steps in this branch: halve, take off the discount, add the percent rider for
                // plans 14 and 16, apply the loading to that total, then add half of riderPrem.
                // With premium 24000, hRateD 2 and no loading: 12000 − 240 = 11760, plus riderPrem
                // / 2.
                premH = premium / 2;
                if (hRateD != 0) {
                    premH = premH - (premH * hRateD / 100);
                }
                if ((planID.equals("14")) || (planID.equals("16")))
                {
                    riderPrem2 = (premH * (Float.parseFloat(riderRate2)) / 100);
                    premH = premH + riderPrem2;
                }

                // The loading applies after the percent rider is added, so it also raises that
                // rider's share.
                if (hRateO != 0) {
                    premH = premH + (premH * hRateO / 100);
                }
                // Per-1000 riders are split evenly across the instalments and get neither the
                // discount nor the loading.
                premH = premH + (riderPrem / 2);
                if (premH - (int) premH >= .50) {
                    premH = (int) premH + 1;
                } else {
                    premH = (int) premH;
                }
                String premiumText = " Half Yearly = Rs." + (int) premH;
                basicPremiumHalf.setVisibility(View.VISIBLE);
                basicPremiumHalf.setText(premiumText);
            }

            // Quarterly follows the half-yearly logic with a divisor of 4; with no discount or
            // loading, (24000 + 7500) / 4 = 7875.
            if ((qRateD == 0) && (qRateO == 0)) {
                float quarterly = (basicPremium + riderPrem) / 4;
                if ((planID.equals("14")) || (planID.equals("16")))
                {
                    riderPrem2 = ((basicPremium / 4) * (Float.parseFloat(riderRate2)) / 100);
                    quarterly = quarterly + riderPrem2;
                }
                if (quarterly - (int) quarterly >= .50) {
                    quarterly = (int) quarterly + 1;
                } else {
                    quarterly = (int) quarterly;
                }
                String premiumText = " Quarterly   = Rs." + (int) quarterly;
                basicPremiumQuarterly.setVisibility(View.VISIBLE);
                basicPremiumQuarterly.setText(premiumText);
            } else {
                // Same order as the half-yearly branch: quarter, discount, percent rider, loading,
                // then a quarter of riderPrem.
                premQ = premium / 4;
                if (qRateD != 0) {
                    premQ = premQ - (premQ * qRateD / 100);
                }
                if ((planID.equals("14")) || (planID.equals("16")))
                {
                    // The percent rider here is taken on the discounted quarterly premium, not on
                    // the plain quarter.
                    riderPrem2 = (premQ * (Float.parseFloat(riderRate2)) / 100);
                    premQ = premQ + riderPrem2;
                }
                if (qRateO != 0) {
                    premQ = premQ + (premQ * qRateO / 100);
                }
                premQ = premQ + (riderPrem / 4);
                if (premQ - (int) premQ >= .50) {
                    premQ = (int) premQ + 1;
                } else {
                    premQ = (int) premQ;
                }
                String premiumText = " Quarterly   = Rs." + (int) premQ;
                basicPremiumQuarterly.setVisibility(View.VISIBLE);
                basicPremiumQuarterly.setText(premiumText);
            }

            // Monthly divides by 12, e.g. (24000 + 7500) / 12 = 2625.
            if ((mRateD == 0) && (mRateO == 0)) {
                float monthly = (basicPremium + riderPrem) / 12;
                if ((planID.equals("14")) || (planID.equals("16")))
                {
                    riderPrem2 = ((basicPremium / 12) * (Float.parseFloat(riderRate2)) / 100);
                    monthly = monthly + riderPrem2;
                }
                if (monthly - (int) monthly >= .50) {
                    monthly = (int) monthly + 1;
                } else {
                    monthly = (int) monthly;
                }
                String premiumText = " Monthly      = Rs." + (int) monthly;
                basicPremiumMonthly.setVisibility(View.VISIBLE);
                basicPremiumMonthly.setText(premiumText);
            } else {
                // Same order as the other modes: a twelfth, discount, percent rider, loading, then
                // a twelfth of riderPrem.
                premM = premium / 12;
                if (mRateD != 0) {
                    premM = premM - (premM * mRateD / 100);
                }
                if ((planID.equals("14")) || (planID.equals("16")))
                {
                    riderPrem2 = (premM * (Float.parseFloat(riderRate2)) / 100);
                    premM = premM + riderPrem2;
                }
                if (mRateO != 0) {
                    premM = premM + (premM * mRateO / 100);
                }
                premM = premM + (riderPrem / 12);
                if (premM - (int) premM >= .50) {
                    premM = (int) premM + 1;
                } else {
                    premM = (int) premM;
                }
                String premiumText = " Monthly      = Rs." + (int) premM;
                basicPremiumMonthly.setVisibility(View.VISIBLE);
                basicPremiumMonthly.setText(premiumText);
            }
            // This block runs last because its unadjusted branch adds the percent rider straight
            // into basicPremium, which the earlier modes read.
            if ((yRateD == 0) && (yRateO == 0)) {
                if ((planID.equals("14")) || (planID.equals("16")))
                {
                    // For plans 14 and 16 the percent rider is taken on the full basic premium,
                    // e.g. 24000 × 5 / 100 = 1200.
                    riderPrem2 = (basicPremium * (Float.parseFloat(riderRate2)) / 100);
                    basicPremium = basicPremium + riderPrem2;
                }
                float yearly = basicPremium + riderPrem;
                if (yearly - (int) yearly >= .50) {
                    yearly = (int) yearly + 1;
                } else {
                    yearly = (int) yearly;
                }
                String premiumText;
                // loadDisOver never sets the yearly percents when the paying term is "1", so a
                // single premium always passes through this branch and is labelled Single here.
                if (payingTerm.equals("1")) {
                    premiumText = " Single       = Rs." + (int) yearly;
                } else {
                    premiumText = " Yearly       = Rs." + (int) yearly;
                }
                basicPremiumYearly.setVisibility(View.VISIBLE);
                basicPremiumYearly.setText(premiumText);
            } else {
                // Unlike the other modes, the yearly loading is applied after riderPrem is added,
                // so it also raises the rider premiums. For example, 24000 less 1% is 23760;
                // adding riderPrem 7500 gives 31260; a 2% loading makes 31885.2, which rounds to
                // 31885.
                if (yRateD != 0) {
                    premY = premium - (premium * yRateD / 100);
                } else {
                    premY = premium;
                }
                if ((planID.equals("14")) || (planID.equals("16")))
                {
                    // The percent rider here uses the discounted yearly premium.
                    riderPrem2 = (premY * (Float.parseFloat(riderRate2)) / 100);
                    premY = premY + riderPrem2;
                }
                premY = premY + riderPrem;
                if (yRateO != 0) {
                    premY = premY + (premY * yRateO / 100);
                }
                if (premY - (int) premY >= .50) {
                    premY = (int) premY + 1;
                } else {
                    premY = (int) premY;
                }
                String premiumText;
                if (payingTerm.equals("1")) {
                    premiumText = " Single       = Rs." + (int) premY;
                } else {
                    premiumText = " Yearly       = Rs." + (int) premY;
                }
                basicPremiumYearly.setVisibility(View.VISIBLE);
                basicPremiumYearly.setText(premiumText);

            }

        }
        // A paying term of "1" hides the three instalment views whether or not a rate was found.
        if (payingTerm.equals("1")) {
            basicPremiumHalf.setVisibility(View.GONE);
            basicPremiumMonthly.setVisibility(View.GONE);
            basicPremiumQuarterly.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the plan's base rate in gurans_plan_rate.json by plan, age, term and paying term.
     * Every row is scanned and the last match wins, and rate stays 0 if none matches. The file is
     * read whole into a buffer sized by available() and decoded as UTF-8. IO and JSON errors are
     * only printed, leaving rate as it was.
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
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo_inside = jsonArray.getJSONObject(i);
                // For plans 29 and 18 to 22, the row's PayingTerm must equal the chosen paying
                // term. For every other plan it must equal the policy term, so payingTerm plays no
                // part in their lookup.
                if ((planID.equals("29")) || (planID.equals("18")) || (planID.equals("19")) || (planID.equals("20")) || (planID.equals("21")) || (planID.equals("22"))) {
                    if (jo_inside.getString("PlanID").equals(planID)) {
                        if (jo_inside.getString("Age").equals(nearestAge)) {
                            if (jo_inside.getString("Term").equals(term)) {
                                if (jo_inside.getString("PayingTerm").equals(payingTerm)) {
                                    rate = Float.parseFloat(jo_inside.getString("Rate"));
                                }
                            }
                        }
                    }
                } else {
                    if (jo_inside.getString("PlanID").equals(planID)) {
                        if (jo_inside.getString("Age").equals(nearestAge)) {
                            if (jo_inside.getString("Term").equals(term)) {
                                if (jo_inside.getString("PayingTerm").equals(term)) {
                                    rate = Float.parseFloat(jo_inside.getString("Rate"));
                                }
                            }
                        }
                    }
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * For each chosen rider that has a criteria row for this plan, sets its term to the smaller of
     * the policy term and the years left until the rider's MaxAge. A rider with no matching row
     * keeps a null term.
     */
    public void loadRiderCriteria() {
        String json = null;
        try {
            InputStream is = getAssets().open("gurans_rider_criteria.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo_inside = jsonArray.getJSONObject(i);
                if (jo_inside.getString("PlanID").equals(planID)) {
                    if (jo_inside.getString("RiderID").equals(adb)) {
                        int maxAge = Integer.parseInt(jo_inside.getString("MaxAge"));
                        int ageForTerm = Integer.parseInt(nearestAge);
                        // For example, with MaxAge 65, age 40 and term 30, the 25 years left is
                        // under 30, so the term becomes "25"; with term 20 it stays "20". An age
                        // above MaxAge gives a negative term.
                        int yearsToMaxAge = maxAge - ageForTerm;
                        if (yearsToMaxAge < Integer.parseInt(term)) {
                            termADB = String.valueOf(yearsToMaxAge);
                        } else {
                            termADB = term;
                        }
                    }
                }
                if (jo_inside.getString("PlanID").equals(planID)) {
                    if (jo_inside.getString("RiderID").equals(pwb)) {
                        int maxAge = Integer.parseInt(jo_inside.getString("MaxAge"));
                        int ageForTerm = Integer.parseInt(nearestAge);
                        int yearsToMaxAge = maxAge - ageForTerm;
                        if (yearsToMaxAge < Integer.parseInt(term)) {
                            termPWB = String.valueOf(yearsToMaxAge);
                        } else {
                            termPWB = term;
                        }
                    }
                }
                if (jo_inside.getString("PlanID").equals(planID)) {
                    if (jo_inside.getString("RiderID").equals(ci)) {
                        int maxAge = Integer.parseInt(jo_inside.getString("MaxAge"));
                        int ageForTerm = Integer.parseInt(nearestAge);
                        int yearsToMaxAge = maxAge - ageForTerm;
                        if (yearsToMaxAge < Integer.parseInt(term)) {
                            termCI = String.valueOf(yearsToMaxAge);
                        } else {
                            termCI = term;
                        }
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the rate strings for the adb, pwb and ci riders from gurans_rider_rate.json, with later
     * matching rows overwriting earlier ones. Plans 14 and 16 match on exact strings, while other
     * plans match numeric ranges of rider term and paying term plus an age test.
     */
    public void loadRiderRate() {
        String json = null;
        try {
            InputStream is = getAssets().open("gurans_rider_rate.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            JSONArray jsonArray = new JSONArray(json);
            // This is the number of years until age 16, e.g. age 5 gives "11". It is parsed before
            // the loop, so nearestAge must be numeric even when no rider matches.
            String regularTermLeft = String.valueOf(16 - Integer.parseInt(nearestAge));

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo_inside = jsonArray.getJSONObject(i);
                // Plans 14 and 16 look up only the first two riders, so riderRate3 keeps its
                // default "0".
                if ((planID.equals("14")) || (planID.equals("16"))) {
                    if (jo_inside.getString("PlanID").equals(planID)) {
                        if (jo_inside.getString("RiderID").equals(adb)) {
                            if (jo_inside.getString("MinRiderTerm").equals(regularTermLeft)) {
                                if (jo_inside.getString("MinAge").equals(nearestAge2)) {
                                    riderRate1 = jo_inside.getString("PremiumRate");
                                }
                            }
                        }
                    }
                    if(jo_inside.getString("PlanID").equals(planID)){
                        if(jo_inside.getString("RiderID").equals(pwb)){
                            if (jo_inside.getString("MinRiderTerm").equals(regularTermLeft))
                            {
                                if(jo_inside.getString("MinAge").equals(nearestAge2)) {
                                    riderRate2 = jo_inside.getString("PremiumRate");
                                }
                            }
                        }
                    }
                } else {
                    // For other plans, a row with MaxAge 0 matches only the exact age in MinAge,
                    // and any other row matches when the age lies within MinAge..MaxAge. Both
                    // kinds also need termADB and payingTerm to fall inside the row's term ranges.
                    if (jo_inside.getString("PlanID").equals(planID)) {
                        if (jo_inside.getString("RiderID").equals(adb)) {
                            if ((Float.parseFloat(jo_inside.getString("MinPremiumTerm")) <= Float.parseFloat(payingTerm)) && (Float.parseFloat(jo_inside.getString("MaxPremiumTerm")) >= Float.parseFloat(payingTerm))
                                    && (Float.parseFloat(jo_inside.getString("MinRiderTerm")) <= Float.parseFloat(termADB)) && (Float.parseFloat(jo_inside.getString("MaxRiderTerm")) >= Float.parseFloat(termADB))
                                    && (Float.parseFloat(jo_inside.getString("MinAge")) == Float.parseFloat(nearestAge)) && (Float.parseFloat(jo_inside.getString("MaxAge")) == 0)) {
                                riderRate1 = jo_inside.getString("PremiumRate");
                            } else if ((Float.parseFloat(jo_inside.getString("MinRiderTerm")) <= Float.parseFloat(termADB)) && (Float.parseFloat(jo_inside.getString("MaxRiderTerm")) >= Float.parseFloat(termADB))
                                    && (Float.parseFloat(jo_inside.getString("MinPremiumTerm")) <= Float.parseFloat(payingTerm)) && (Float.parseFloat(jo_inside.getString("MaxPremiumTerm")) >= Float.parseFloat(payingTerm))
                                    && (Float.parseFloat(jo_inside.getString("MinAge")) <= Float.parseFloat(nearestAge)) && (Float.parseFloat(jo_inside.getString("MaxAge")) >= Float.parseFloat(nearestAge))) {
                                riderRate1 = jo_inside.getString("PremiumRate");
                            }
                        }
                    }
                    if (jo_inside.getString("PlanID").equals(planID)) {
                        if (jo_inside.getString("RiderID").equals(pwb)) {
                            if ((Float.parseFloat(jo_inside.getString("MinRiderTerm")) <= Float.parseFloat(termPWB)) && (Float.parseFloat(jo_inside.getString("MaxRiderTerm")) >= Float.parseFloat(termPWB))
                                    && (Float.parseFloat(jo_inside.getString("MinPremiumTerm")) <= Float.parseFloat(payingTerm)) && (Float.parseFloat(jo_inside.getString("MaxPremiumTerm")) >= Float.parseFloat(payingTerm))
                                    && (Float.parseFloat(jo_inside.getString("MinAge")) == Float.parseFloat(nearestAge)) && (Float.parseFloat(jo_inside.getString("MaxAge")) == 0)) {
                                riderRate2 = jo_inside.getString("PremiumRate");
                            } else if ((Float.parseFloat(jo_inside.getString("MinRiderTerm")) <= Float.parseFloat(termPWB)) && (Float.parseFloat(jo_inside.getString("MaxRiderTerm")) >= Float.parseFloat(termPWB))
                                    && (Float.parseFloat(jo_inside.getString("MinPremiumTerm")) <= Float.parseFloat(payingTerm)) && (Float.parseFloat(jo_inside.getString("MaxPremiumTerm")) >= Float.parseFloat(payingTerm))
                                    && (Float.parseFloat(jo_inside.getString("MinAge")) <= Float.parseFloat(nearestAge)) && (Float.parseFloat(jo_inside.getString("MaxAge")) >= Float.parseFloat(nearestAge))) {
                                riderRate2 = jo_inside.getString("PremiumRate");
                            }
                        }
                    }
                    if (jo_inside.getString("PlanID").equals(planID)) {
                        if (jo_inside.getString("RiderID").equals(ci)) {
                            // The critical illness rider checks termCI against both the rider-term
                            // and the premium-term ranges; payingTerm is not used for it.
                            if ((Float.parseFloat(jo_inside.getString("MinRiderTerm")) <= Float.parseFloat(termCI)) && (Float.parseFloat(jo_inside.getString("MaxRiderTerm")) >= Float.parseFloat(termCI))
                                    && (Float.parseFloat(jo_inside.getString("MinPremiumTerm")) <= Float.parseFloat(termCI)) && (Float.parseFloat(jo_inside.getString("MaxPremiumTerm")) >= Float.parseFloat(termCI))
                                    && (Float.parseFloat(jo_inside.getString("MinAge")) == Float.parseFloat(nearestAge)) && (Float.parseFloat(jo_inside.getString("MaxAge")) == 0)) {
                                riderRate3 = jo_inside.getString("PremiumRate");
                            } else if ((Float.parseFloat(jo_inside.getString("MinRiderTerm")) <= Float.parseFloat(termCI)) && (Float.parseFloat(jo_inside.getString("MaxRiderTerm")) >= Float.parseFloat(termCI))
                                    && (Float.parseFloat(jo_inside.getString("MinPremiumTerm")) <= Float.parseFloat(termCI)) && (Float.parseFloat(jo_inside.getString("MaxPremiumTerm")) >= Float.parseFloat(termCI))
                                    && (Float.parseFloat(jo_inside.getString("MinAge")) <= Float.parseFloat(nearestAge)) && (Float.parseFloat(jo_inside.getString("MaxAge")) >= Float.parseFloat(nearestAge))) {
                                riderRate3 = jo_inside.getString("PremiumRate");
                            }
                        }
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads gurans_dis_over.json to set the plan's sum-assured rate reduction and the discount and
     * loading percents for each pay mode. It must run after loadJSONFromAsset because rateSA
     * starts from rate.
     */
    public void loadDisOver() {
        String json = null;
        try {
            InputStream is = getAssets().open("gurans_dis_over.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            JSONArray jsonArray = new JSONArray(json);
            rateSA = rate;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo_inside = jsonArray.getJSONObject(i);
                if (jo_inside.getString("PlanID").equals(planID)) {
                    if (jo_inside.getString("ValueType").equals("SA")) {
                        // Within MinAmount..MaxAmount inclusive, Percent is subtracted from the
                        // base rate itself, not from the running rateSA, so matching bands don't
                        // stack and the last one wins; e.g. rate 50 and Percent 2 give rateSA 48.
                        if ((Float.parseFloat(jo_inside.getString("MinAmount")) <= sum) && (Float.parseFloat(jo_inside.getString("MaxAmount")) >= sum)) {
                            rateSA = rate - Float.parseFloat(jo_inside.getString("Percent"));
                        }
                    }
                }
                if (jo_inside.getString("PlanID").equals(planID)) {
                    if (jo_inside.getString("ValueType").equals("PAYMODE")) {
                        // PayMode H, Q, M or Y selects the half-yearly, quarterly, monthly or
                        // yearly fields; Type D fills the discount and Type O the loading. Later
                        // rows overwrite earlier ones.
                        if ((jo_inside.getString("PayMode").equals("H")) && (jo_inside.getString("Type").equals("D"))) {
                            hRateD = Float.parseFloat(jo_inside.getString("Percent"));
                        }
                        if ((jo_inside.getString("PayMode").equals("H")) && (jo_inside.getString("Type").equals("O"))) {
                            hRateO = Float.parseFloat(jo_inside.getString("Percent"));
                        }
                        if ((jo_inside.getString("PayMode").equals("Q")) && (jo_inside.getString("Type").equals("D"))) {
                            qRateD = Float.parseFloat(jo_inside.getString("Percent"));
                        }
                        if ((jo_inside.getString("PayMode").equals("Q")) && (jo_inside.getString("Type").equals("O"))) {
                            qRateO = Float.parseFloat(jo_inside.getString("Percent"));
                        }
                        if ((jo_inside.getString("PayMode").equals("M")) && (jo_inside.getString("Type").equals("D"))) {
                            mRateD = Float.parseFloat(jo_inside.getString("Percent"));
                        }
                        if ((jo_inside.getString("PayMode").equals("M")) && (jo_inside.getString("Type").equals("O"))) {
                            mRateO = Float.parseFloat(jo_inside.getString("Percent"));
                        }
                        // The yearly percents are skipped for a paying term of "1", which keeps
                        // both at 0 so a single premium takes the unadjusted yearly path.
                        if (!(payingTerm.equals("1"))) {
                            if ((jo_inside.getString("PayMode").equals("Y")) && (jo_inside.getString("Type").equals("D"))) {
                                yRateD = Float.parseFloat(jo_inside.getString("Percent"));
                            }
                            if ((jo_inside.getString("PayMode").equals("Y")) && (jo_inside.getString("Type").equals("O"))) {
                                yRateO = Float.parseFloat(jo_inside.getString("Percent"));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Titles the action bar and turns on its Up button. getSupportActionBar is used directly, so
     * the activity's theme must supply an action bar.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.getSupportActionBar().setTitle("Result");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Handles the Up button the same way as Back and reports the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
