/*
 * Lets the user choose a plan loaded from the local Realm store, give an age or a date of birth, a
 * term, a paying term, a sum and riders, then passes those choices to ResultActivity through the
 * "Calculator" shared preferences. Choosing a plan in the dialog opened from onCreate stores that
 * plan's limits in fields, clears the inputs that depend on it and attaches new term, age,
 * paying-term and rider listeners, so those pickers only work once a plan has been chosen. A date
 * of birth comes from a number-picker dialog for Nepali dates or from a standard date picker. The
 * ageFrom methods turn that text into a nearest age in nearestAge or nearestAge2. The Calculate
 * button checks the sum and the age against the stored limits before it writes every value and
 * opens the next screen.
 */
package com.bradavik.guransmobileapp.Calculator;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;
import com.bradavik.guransmobileapp.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements NumberPicker.OnValueChangeListener so the year, month and day pickers in both date
 * dialogs can register this activity as their listener. All form state lives in the public String
 * fields below, which the nested listeners read and write.
 */
public class CalculatorAcivity extends AppCompatActivity implements NumberPicker.OnValueChangeListener {

    /**
     * Holds the sum as text once Calculate has accepted it; the calculate handler overwrites it
     * from the field before saving it under "sum".
     */
    public String sumAssured = "";
    /**
     * Age of the insured in whole years, set by the age list or by ageFromBs and ageFromAd. The
     * term dialog reads it to cap terms, and the calculate check compares it with the plan's age
     * range.
     */
    public String nearestAge = "0";
    /**
     * Age taken only from the second date of birth (etDob2), which is shown for plans 14 and 16;
     * saved under "age2" and reset to empty whenever a plan is chosen.
     */
    public String nearestAge2 = "";
    /**
     * Overwritten from etTerm when Calculate is pressed, so the starting single space is never
     * saved.
     */
    public String term = " ";
    /**
     * Saved under "payingTerm"; when the paying-term field is blank at calculate time it takes the
     * term's value instead.
     */
    public String payingTerm = "";
    /**
     * Id of the chosen plan as text. riders() switches on it, the pay-term blocks compare against
     * it, and it is saved under "id".
     */
    public String selectedPlanId = "";
    EditText etDob, etDob2, etPlan, etAge, etSum, etTerm, etPayTerm;
    RadioGroup radioGroup, radioGroup2;
    RadioButton rbAd, rbBs, rbAd2, rbBs2;
    /**
     * The three rider boxes are shared by every plan: riders() relabels them, shows or hides them
     * and replaces their change listeners each time a plan is chosen.
     */
    CheckBox rider1, rider2, rider3;
    Button btDob, btAge, btCalculate;
    LinearLayout layoutDob, layoutAge, layoutDob2, layoutCheckbox, layoutPayTerm;
    /**
     * One dialog field serves both date-of-birth inputs; each AD click builds a new dialog and
     * stores it here.
     */
    DatePickerDialog datePickerDialog;
    Context context;
    /**
     * Reassigned on each successful calculate; it only writes the "Calculator" preferences.
     */
    SharedPreferences.Editor editor;
    /**
     * Limits of the chosen plan, parsed from the Realm strings when a plan is picked; before any
     * pick they stay at 0, apart from the max and min sum, which also start at 0 as Java float
     * defaults.
     */
    float selectedMaxAge = 0, selectedMaxSum, selectedMinSum, selectedMinAge = 0;
    TextView result, ageInfo, dobInfo2;
    //    db
    Realm realm;
    /**
     * Title of the chosen plan as shown in the plan field; saved under "plan".
     */
    public String plan;
    /**
     * Each rider string holds the label of its checked box or a single space when unchecked. adb
     * can also hold "MIB" or "SADB", and pwb can hold "PWB" or "SADBPTDPWB", depending on the
     * plan.
     */
    public String adb = " ";
    public String pwb = " ";
    public String ci = " ";
    /**
     * Number of entries built the last time the term dialog opened; recomputed on every open from
     * the plan's term range.
     */
    int termCount = 1;

    /**
     * Finds every view, loads the plans into parallel arrays, attaches the plan dialog, the radio,
     * date, toggle and calculate listeners, and shows the date-of-birth entry by default. All
     * later input depends on the plan dialog being used first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);


//        id
        etDob = findViewById(R.id.et_dob);
        etDob2 = findViewById(R.id.et_dob2);
        etPlan = findViewById(R.id.et_plan);
        etAge = findViewById(R.id.et_age);
        etSum = findViewById(R.id.et_sum_assured);
        etTerm = findViewById(R.id.et_term);
        etPayTerm = findViewById(R.id.et_paying_term);
        radioGroup = findViewById(R.id.radio_group);
        radioGroup2 = findViewById(R.id.radio_group2);
        rbAd = findViewById(R.id.rb_dobAD);
        rbBs = findViewById(R.id.rb_dobBS);
        rbAd2 = findViewById(R.id.rb_dobAD2);
        rbBs2 = findViewById(R.id.rb_dobBS2);
        rider1 = findViewById(R.id.cb_adb);
        rider2 = findViewById(R.id.cb_pwb);
        rider3 = findViewById(R.id.cb_ci);
        btDob = findViewById(R.id.bt_dob);
        btAge = findViewById(R.id.bt_age);
        layoutDob = findViewById(R.id.layout_dob);
        layoutAge = findViewById(R.id.layout_age);
        layoutDob2 = findViewById(R.id.layout_dob2);
        layoutCheckbox = findViewById(R.id.layout_checkbox);
        layoutPayTerm = findViewById(R.id.layout_pay_term);
        btCalculate = findViewById(R.id.bt_calculate);
        result = findViewById(R.id.tv_result);
        ageInfo = findViewById(R.id.age_info);
        dobInfo2 = findViewById(R.id.dob_info2);

//        for db
        Realm.init(getApplicationContext());
        // Realm.init must run before getInstance. deleteRealmIfMigrationNeeded makes Realm delete
        // the stored database rather than migrate it when the schema no longer matches, so stored
        // plans are lost in that case.
        realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        // Loads every PlanModel record; the order of this result sets the order of the plan list
        // and of every parallel array below.
        RealmResults<PlanModel> realmResults = realm.where(PlanModel.class).findAll();
//        plans
        final String[] planList = new String[realmResults.size()];
        final String[] planId = new String[realmResults.size()];
        final String[] minSum = new String[realmResults.size()];
        final String[] maxSum = new String[realmResults.size()];
        final String[] minTerm = new String[realmResults.size()];
        final String[] maxTerm = new String[realmResults.size()];
        final String[] maxAge = new String[realmResults.size()];
        final String[] minAge = new String[realmResults.size()];
        final String[] maturityAge = new String[realmResults.size()];
        for (int i = 0; i < realmResults.size(); i++) {
            planId[i] = realmResults.get(i).getId();
            planList[i] = realmResults.get(i).getTitle();
            maxSum[i] = realmResults.get(i).getMaxSumAssured();
            minSum[i] = realmResults.get(i).getMinSumAssured();
            maxTerm[i] = realmResults.get(i).getMaxTerm();
            minTerm[i] = realmResults.get(i).getMinTerm();
            maxAge[i] = realmResults.get(i).getMaxAgeAtEntry();
            minAge[i] = realmResults.get(i).getMinAgeAtEntry();
            maturityAge[i] = realmResults.get(i).getMaxAgeAtMaturity();
        }
        // Tapping the plan field opens a list of plan titles; the work of setting up the rest of
        // the form happens in the item click below.
        etPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CalculatorAcivity.this);
                builder.setTitle("Choose a Plan");
                builder.setItems(planList, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Every limit string read here must be numeric text, because
                        // Float.parseFloat throws on anything else and the form would not be set
                        // up.
                        etPlan.setText(planList[which]);
                        plan = etPlan.getText().toString();
                        layoutPayTerm.setVisibility(View.GONE);

                        selectedMaxSum = Float.parseFloat(maxSum[which]);
                        selectedMinSum = Float.parseFloat(minSum[which]);
                        selectedMaxAge = Float.parseFloat(maxAge[which]);
                        selectedMinAge = Float.parseFloat(minAge[which]);
                        // Age, term, paying term and dates all depend on the plan's ranges, so
                        // they are emptied whenever another plan is chosen.
                        etDob.getText().clear();
                        etDob2.getText().clear();
                        etAge.getText().clear();
                        etTerm.getText().clear();
                        etPayTerm.getText().clear();
                        // The ages read from the cleared fields go back to their defaults too.
                        nearestAge = "0";
                        nearestAge2 = "";
                        // Unchecking runs whatever listeners the previous plan attached, and those
                        // set their rider string back to a single space; a box that was already
                        // unchecked fires nothing.
                        rider1.setChecked(false);
                        rider2.setChecked(false);
                        rider3.setChecked(false);
                        ageInfo.setVisibility(View.VISIBLE);
                        // The hint shows the limits cast to int, so limits of 100000.0 and
                        // 5000000.0 show as "100000-5000000".
                        etSum.setHint((int) selectedMinSum + "-" + (int) selectedMaxSum);
                        ageInfo.setText("Age should be in range :" + minAge[which] + "-" + maxAge[which]);

                        selectedPlanId = planId[which];

                        // A new term listener is attached on every plan choice and replaces the
                        // earlier one. It captures this selection's index "which", while the inner
                        // click's own "which" is the index in the term list.
                        etTerm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(CalculatorAcivity.this);
                                builder.setTitle("Select Term");

                                // Both ends of the range are included: a minimum of 5 and a
                                // maximum of 20 give 16 entries, "5" through "20".
                                int min = Integer.parseInt(minTerm[which]);
                                int max = Integer.parseInt(maxTerm[which]);
                                termCount = max - min + 1;

                                // For these plan ids the longest term is cut so that age plus term
                                // stays within the maximum age at maturity. For example, maturity
                                // 70, age 40 and minimum term 5 cap the term at 30 and give 26 entries, so the
                                // list runs 5 to 30. The list never runs past the plan's maximum
                                // term, and it is empty when even the minimum term is too long.
                                // nearestAge is read when this dialog opens, so the age has to be
                                // chosen first.
                                if (planId[which].equals("16") || planId[which].equals("14") || planId[which].equals("11") || planId[which].equals("13") || planId[which].equals("28") || planId[which].equals("23")) {
                                    int maxByMaturity = Integer.parseInt(maturityAge[which]) - Integer.parseInt(nearestAge);
                                    termCount = Math.max(0, Math.min(max, maxByMaturity) - min + 1);
                                }

                                // Each entry is the minimum term plus its index, so entry i reads
                                // min + i.
                                final String[] terms = new String[termCount];
                                for (int i = 0; i < termCount; i++) {
                                    terms[i] = String.valueOf(min + i);
                                }
                                builder.setItems(terms, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        etTerm.setText(terms[which]);
                                    }
                                });
                                builder.create().show();


                            }
                        });
                        // term is read again from etTerm when Calculate is pressed, and that later
                        // read is what gets saved.
                        term = etTerm.getText().toString();


                        // The age list runs over the plan's entry ages with both ends included: 18
                        // to 60 gives 43 entries. Choosing an entry writes nearestAge directly and
                        // skips the date-based age methods.
                        etAge.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(CalculatorAcivity.this);
                                builder.setTitle("Select Age");
                                int min = Integer.parseInt(minAge[which]);
                                final String[] age = new String[Integer.parseInt(maxAge[which]) - min + 1];
                                for (int i = 0; i < age.length; i++) {
                                    age[i] = String.valueOf(min + i);
                                }
                                builder.setItems(age, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        etAge.setText(age[which]);
                                        nearestAge = etAge.getText().toString();
                                    }
                                });
                                builder.create().show();
                            }
                        });

                        // Called after selectedPlanId is set, because riders() switches on that
                        // field.
                        riders();

                        // For plan "29" the paying term is either the chosen term or "1". The term
                        // text is read when this dialog opens, so if no term has been picked yet,
                        // the first option is blank.
                        if (selectedPlanId.equals("29")) {
                            layoutPayTerm.setVisibility(View.VISIBLE);
                            etPayTerm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(CalculatorAcivity.this);
                                    builder.setTitle("Select Term");
                                    final String[] payingTerms = {etTerm.getText().toString(), "1"};
                                    builder.setItems(payingTerms, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            etPayTerm.setText(payingTerms[which]);
                                        }
                                    });
                                    builder.create().show();
                                }
                            });
                            // The field was cleared just above, so this read gives an empty
                            // string; the calculate handler reads the field again before saving.
                            payingTerm = etPayTerm.getText().toString();
                        }
                        if (selectedPlanId.equals("18")) {
                            layoutPayTerm.setVisibility(View.VISIBLE);
                            etPayTerm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(CalculatorAcivity.this);
                                    builder.setTitle("Select Term");
                                    final String[] payingTerms = {"1", "5"};
                                    builder.setItems(payingTerms, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            etPayTerm.setText(payingTerms[which]);
                                        }
                                    });
                                    builder.create().show();
                                }
                            });
                            payingTerm = etPayTerm.getText().toString();

                        }
                        if (selectedPlanId.equals("19")) {
                            layoutPayTerm.setVisibility(View.VISIBLE);
                            etPayTerm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(CalculatorAcivity.this);
                                    builder.setTitle("Select Term");
                                    final String[] payingTerms = {"1", "5", "10"};
                                    builder.setItems(payingTerms, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            etPayTerm.setText(payingTerms[which]);
                                        }
                                    });
                                    builder.create().show();
                                }
                            });
                            payingTerm = etPayTerm.getText().toString();
                        }
                        if (selectedPlanId.equals("20")) {
                            layoutPayTerm.setVisibility(View.VISIBLE);
                            etPayTerm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(CalculatorAcivity.this);
                                    builder.setTitle("Select Term");
                                    final String[] payingTerms = {"1", "5", "10", "15"};
                                    builder.setItems(payingTerms, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            etPayTerm.setText(payingTerms[which]);
                                        }
                                    });
                                    builder.create().show();
                                }
                            });
                            payingTerm = etPayTerm.getText().toString();
                        }

                        if (selectedPlanId.equals("21")) {
                            layoutPayTerm.setVisibility(View.VISIBLE);
                            etPayTerm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(CalculatorAcivity.this);
                                    builder.setTitle("Select Term");
                                    final String[] payingTerms = {"1", "5", "10", "15", "20"};
                                    builder.setItems(payingTerms, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            etPayTerm.setText(payingTerms[which]);
                                        }
                                    });
                                    builder.create().show();
                                }
                            });
                            payingTerm = etPayTerm.getText().toString();
                        }
                        if (selectedPlanId.equals("22")) {
                            layoutPayTerm.setVisibility(View.VISIBLE);
                            etPayTerm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(CalculatorAcivity.this);
                                    builder.setTitle("Select Term");
                                    final String[] payingTerms = {"1", "5", "10", "15", "20", "25"};
                                    builder.setItems(payingTerms, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            etPayTerm.setText(payingTerms[which]);
                                        }
                                    });
                                    builder.create().show();
                                }
                            });
                            payingTerm = etPayTerm.getText().toString();
                        }


                    }
                });

                // The plan list dialog is built and shown on every tap of the plan field, using
                // the arrays filled at creation.
                AlertDialog alert = builder.create();
                alert.show();

            }
        });

        // Both branches clear the date, so text picked in one calendar is not read as the other
        // after the user switches. nearestAge keeps whatever age was last computed.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rbBs.isChecked()) {
                    etDob.getText().clear();
                } else if (rbAd.isChecked()) {
                    etDob.getText().clear();
                }
            }
        });

        // Same clearing rule for the second date of birth and its own radio group.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rbBs2.isChecked()) {
                    etDob2.getText().clear();
                } else if (rbAd2.isChecked()) {
                    etDob2.getText().clear();
                }
            }
        });

        // The date-of-birth layout starts visible; the toggle buttons below switch between it and
        // the age layout.
        layoutDob.setVisibility(View.VISIBLE);

        // Each call attaches a click listener to its date field once; the listener checks the
        // radio buttons on each tap to choose which dialog to show.
        dobActivity();

        dob2Activity();

        // Only the visibility of the two layouts and the button colours change, with the pressed
        // button taking the first colour. nearestAge keeps the value set by whichever entry was
        // used last.
        btDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btDob.setBackgroundColor(Color.parseColor("#D6141D"));
                btAge.setBackgroundColor(Color.parseColor("#EB0002"));
                layoutAge.setVisibility(View.GONE);
                layoutDob.setVisibility(View.VISIBLE);
            }
        });

        btAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btAge.setBackgroundColor(Color.parseColor("#D6141D"));
                btDob.setBackgroundColor(Color.parseColor("#EB0002"));
                layoutDob.setVisibility(View.GONE);
                layoutAge.setVisibility(View.VISIBLE);
            }
        });


//        button working


        btCalculate.setOnClickListener(new View.OnClickListener() {
            // Pressing Calculate first checks the sum, then either saves every value and opens
            // ResultActivity, rejects the age, or asks for the missing fields.
            @Override
            public void onClick(View view) {

                // A sum outside the plan's range is cleared from both the field and sumAssured.
                // The blank field then stops the check below.
                if (!etSum.getText().toString().equals("")) {
                    // The field text must be digits within long range, or Long.parseLong throws.
                    // The comparison uses the float limits: with limits 100000 and 5000000,
                    // 4000000 is kept, while 50000 is cleared and triggers the toast.
                    long sum = Long.parseLong(etSum.getText().toString());
                    if (sum >= selectedMinSum && sum <= selectedMaxSum) {
                        sumAssured = String.valueOf(sum);
                    } else {

                        // The limits are floats, so the message shows them with a decimal part,
                        // for example "100000.0-5000000.0".
                        Toast.makeText(CalculatorAcivity.this, String.format("Please enter the etSum in the range of %s-%s", selectedMinSum, selectedMaxSum), Toast.LENGTH_SHORT).show();
                        etSum.setText("");
                        sumAssured = etSum.getText().toString();
                    }
                }


                // nearestAge starts as "0", so it always parses, even before any age or date has
                // been chosen. A blank sum or term with an age in range falls through to the last
                // branch.
                if (nearestAge != null && !etTerm.getText().toString().equals("") && selectedPlanId != null && !etSum.getText().toString().equals("") && Float.parseFloat(nearestAge) <= selectedMaxAge && Float.parseFloat(nearestAge) >= selectedMinAge) {
                    // The values are copied from the fields at this moment, not from the earlier
                    // reads during plan selection. A blank paying term copies the term, so term
                    // "15" with no paying term saves "15" for both.
                    term = etTerm.getText().toString();
                    sumAssured = etSum.getText().toString();
                    payingTerm = etPayTerm.getText().toString();
                    if (payingTerm.equals("")) {
                        payingTerm = term;
                    }

//                    giving data to the next activity

                    SharedPreferences preferences = getSharedPreferences("Calculator", MODE_PRIVATE);
                    editor = preferences.edit();
                    editor.putString("id", selectedPlanId);
                    editor.putString("term", term);
                    editor.putString("age", nearestAge);
                    editor.putString("age2", nearestAge2);
                    editor.putString("sum", sumAssured);
                    editor.putString("plan", plan);
                    editor.putString("payingTerm", payingTerm);
                    editor.putString("adb", adb);
                    editor.putString("pwb", pwb);
                    editor.putString("ci", ci);
                    editor.apply();
                    Intent intent = new Intent(CalculatorAcivity.this, ResultActivity.class);
                    startActivity(intent);


                } else if (Float.parseFloat(nearestAge) > selectedMaxAge || Float.parseFloat(nearestAge) < selectedMinAge) {
                    etDob.setText(" ");
                    Toast.makeText(CalculatorAcivity.this, "Please enter valid DOB", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(CalculatorAcivity.this, "fill up all the values", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

//   end of oncreate

    public void riders() {

//        checkbox listener
        switch (selectedPlanId) {
            // riders() shows and labels the rider boxes for the chosen plan id and attaches
            // listeners that write adb, pwb and ci. Every case first hides all boxes and the
            // second date of birth through riderVisibilityGone(). An id that matches no case
            // changes nothing, so the boxes keep the state the previous plan left. Plans 9, 25, 26
            // and 27 show no riders at all.
            case "9":
            case "25":
            case "26":
            case "27":
                riderVisibilityGone();
                break;
            // In plan 10, rider1 and rider2 exclude each other: checking one makes the other
            // unclickable. rider3 is clickable only while one of them is checked. Unchecking
            // either box also unchecks and locks rider3, so ci goes back to a space through
            // rider3's listener. setClickable blocks taps only, not setChecked calls from code.
            case "10":
                riderVisibilityGone();
                rider1.setVisibility(View.VISIBLE);
                rider2.setVisibility(View.VISIBLE);
                rider3.setVisibility(View.VISIBLE);
                rider1.setText("ADB");
                rider2.setText("ADBPTDPWB");
                rider3.setText("CI");
                rider3.setClickable(false);
                rider1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (rider1.isChecked()) {
                            adb = "ADB";
                            rider3.setClickable(true);
                            rider2.setClickable(false);
                        } else if (!rider1.isChecked()) {
                            adb = " ";
                            rider2.setClickable(true);
                            rider3.setChecked(false);
                            rider3.setClickable(false);
                        }

                    }
                });

                rider2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (rider2.isChecked()) {
                            pwb = "ADBPTDPWB";
                            rider3.setClickable(true);
                            rider1.setClickable(false);
                        } else if (!rider2.isChecked()) {
                            pwb = " ";
                            rider1.setClickable(true);
                            rider3.setChecked(false);
                            rider3.setClickable(false);
                        }


                    }
                });

                rider3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (rider3.isChecked()) {
                            ci = "CI";
                        } else if (!rider3.isChecked()) {
                            ci = " ";
                        }


                    }
                });

                break;

            // These plan ids use exactly the same rider rules as plan 10: rider1 or rider2, not
            // both, and rider3 only while one of them is checked.
            case "11":
            case "12":
            case "15":
            case "23":
            case "24":
            case "28":
            case "29":
                riderVisibilityGone();
                rider1.setVisibility(View.VISIBLE);
                rider2.setVisibility(View.VISIBLE);
                rider3.setVisibility(View.VISIBLE);
                rider1.setText("ADB");
                rider2.setText("ADBPTDPWB");
                rider3.setText("CI");
                rider3.setClickable(false);
                rider1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (rider1.isChecked()) {
                            adb = "ADB";
                            rider3.setClickable(true);
                            rider2.setClickable(false);
                        } else if (!rider1.isChecked()) {
                            adb = " ";
                            rider2.setClickable(true);
                            rider3.setChecked(false);
                            rider3.setClickable(false);
                        }

                    }
                });

                rider2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (rider2.isChecked()) {
                            pwb = "ADBPTDPWB";
                            rider3.setClickable(true);
                            rider1.setClickable(false);
                        } else if (!rider2.isChecked()) {
                            pwb = " ";
                            rider1.setClickable(true);
                            rider3.setChecked(false);
                            rider3.setClickable(false);
                        }


                    }
                });

                rider3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (rider3.isChecked()) {
                            ci = "CI";
                        } else if (!rider3.isChecked()) {
                            ci = " ";
                        }


                    }
                });
                break;
            // Plan 13 shows only rider1 and rider3, and rider3 unlocks only while rider1 is
            // checked. rider2 stays hidden, and its listener sets pwb to a single space whether
            // the box is checked or not.
            case "13":
                riderVisibilityGone();
                rider1.setVisibility(View.VISIBLE);
                rider3.setVisibility(View.VISIBLE);
                rider1.setText("ADB");
                rider3.setText("CI");
                rider3.setClickable(false);
                rider1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (rider1.isChecked()) {
                            adb = "ADB";
                            rider3.setClickable(true);
                        } else if (!rider1.isChecked()) {
                            adb = " ";
                            rider3.setChecked(false);
                            rider3.setClickable(false);
                        }

                    }
                });

                rider2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (rider2.isChecked()) {
                            pwb = " ";
                        } else if (!rider2.isChecked()) {
                            pwb = " ";
                        }


                    }
                });

                rider3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (rider3.isChecked()) {
                            ci = "CI";
                        } else if (!rider3.isChecked()) {
                            ci = " ";
                        }


                    }
                });
                break;
            // For plans 14 and 16 the boxes read "MIB" and "PWB". Checking rider2 also checks
            // rider1, whose listener then sets adb to "MIB"; unchecking rider2 leaves rider1
            // checked. These plans also show the second date-of-birth row, labelled for the
            // proposer.
            case "14":
            case "16":
                riderVisibilityGone();
                rider1.setVisibility(View.VISIBLE);
                rider2.setVisibility(View.VISIBLE);
                rider1.setText("MIB");
                rider2.setText("PWB");
                rider1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (rider1.isChecked()) {
                            adb = "MIB";
                        } else if (!rider1.isChecked()) {
                            adb = " ";
                        }


                    }
                });

                rider2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (rider2.isChecked()) {
                            pwb = "PWB";
                            rider1.setChecked(true);
                        } else if (!rider2.isChecked()) {
                            pwb = " ";
                        }


                    }
                });

                layoutDob2.setVisibility(View.VISIBLE);
                dobInfo2.setText("Proposer's DOB");


                break;

            // In plan 17, rider1 and rider2 uncheck each other through setChecked, and unchecking
            // either one clears rider3. So with rider2 and rider3 checked, checking rider1 sets
            // adb to "ADB", unchecks rider2 (pwb becomes a space) and then unchecks rider3 (ci
            // becomes a space).
            case "17":
                riderVisibilityGone();
                rider1.setVisibility(View.VISIBLE);
                rider2.setVisibility(View.VISIBLE);
                rider3.setVisibility(View.VISIBLE);
                rider1.setText("ADB");
                rider2.setText("ADBPTDPWB");
                rider3.setText("CI");
                // A plan picked before may have left rider3 locked.
                rider3.setClickable(true);
                rider1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Two separate ifs rather than else-if; only one can be true for a given
                        // state, so the effect matches the other plans' else-if form.
                        if (rider1.isChecked()) {
                            adb = "ADB";
                            rider2.setChecked(false);
                        }
                        if (!rider1.isChecked()) {
                            adb = " ";
                            rider3.setChecked(false);
                        }

                    }
                });

                rider2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (rider2.isChecked()) {
                            pwb = "ADBPTDPWB";
                            rider1.setChecked(false);
                        } else if (!rider2.isChecked()) {
                            pwb = " ";
                            rider3.setChecked(false);
                        }


                    }
                });

                rider3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (rider3.isChecked()) {
                            ci = "CI";
                        } else if (!rider3.isChecked()) {
                            ci = " ";
                        }


                    }
                });

                break;
            // Plans 18 to 22 offer two boxes that exclude each other: checking one unchecks the
            // other, whose listener then resets its own string to a single space. rider3 stays
            // hidden.
            case "18":
            case "19":
            case "20":
            case "21":
            case "22":
                riderVisibilityGone();
                rider1.setVisibility(View.VISIBLE);
                rider2.setVisibility(View.VISIBLE);
                rider1.setText("SADB");
                rider2.setText("SADBPTDPWB");
                rider1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (rider1.isChecked()) {
                            adb = "SADB";
                            rider2.setChecked(false);
                        } else if (!rider1.isChecked()) {
                            adb = " ";
                        }

                    }
                });

                rider2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (rider2.isChecked()) {
                            pwb = "SADBPTDPWB";
                            rider1.setChecked(false);
                        } else if (!rider2.isChecked()) {
                            pwb = " ";
                        }


                    }
                });
        }
    }

    /**
     * Resets the rider area before each plan's case shows the boxes it needs; it also hides the
     * second date of birth, which only plans 14 and 16 show again.
     */
    public void riderVisibilityGone() {
        rider1.setVisibility(View.GONE);
        rider2.setVisibility(View.GONE);
        rider3.setVisibility(View.GONE);
        layoutDob2.setVisibility(View.GONE);
    }

    /**
     * Attaches an age list with a fixed range: 65 entries, "0" through "64". Choosing one sets
     * nearestAge directly, as the plan-specific age list does.
     */
    public void ageActivity() {
        etAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(CalculatorAcivity.this);
                builder.setTitle("Select Age");
                int min = 0;
                final String[] age = new String[65];
                for (int i = 0; i < age.length; i++) {

                    age[i] = String.valueOf(min + i);
                }
                builder.setItems(age, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        etAge.setText(age[which]);
                        nearestAge = etAge.getText().toString();
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * Attaches the click handler for the second date of birth. A Nepali date is picked in a custom
     * three-picker dialog; an AD date uses the system date picker. Either way, the result is
     * written as year-month-day text and turned into nearestAge2. If neither radio button is
     * checked, a tap does nothing.
     */
    public void dob2Activity() {
        etDob2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbBs2.isChecked()) {
                    // Create custom dialog object
                    final Dialog dialog = new Dialog(CalculatorAcivity.this);
                    dialog.setTitle("NumberPicker");
                    dialog.setContentView(R.layout.calculator_date_dialog);

                    // Define ok button
                    Button okButton = dialog.findViewById(R.id.button1);
                    Button cancelButton = dialog.findViewById(R.id.button2);
                    final NumberPicker npy = dialog.findViewById(R.id.numberPicker1);
                    final NumberPicker npm = dialog.findViewById(R.id.numberPicker2);
                    final NumberPicker npd = dialog.findViewById(R.id.numberPicker3);

                    // Year 2000 to 2076, month 1 to 12, day 1 to 32. The day picker allows 32 for
                    // every month and does not check it against the chosen month.
                    npy.setMaxValue(2076);
                    npy.setMinValue(2000);
                    npm.setMaxValue(12);
                    npm.setMinValue(1);
                    npd.setMaxValue(32);
                    npd.setMinValue(1);

                    // The activity's onValueChange only logs; the picked values are read from the
                    // pickers when OK is pressed.
                    npy.setOnValueChangedListener(CalculatorAcivity.this);
                    npm.setOnValueChangedListener(CalculatorAcivity.this);
                    npd.setOnValueChangedListener(CalculatorAcivity.this);


                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The parts are not zero-padded, for example "2050-3-7". The
                            // yyyy-MM-dd parse in the convert helpers still accepts one-digit
                            // month and day.
                            etDob2.setText(npy.getValue() + "-" + npm.getValue() + "-" + npd.getValue());
                            dialog.dismiss();

//                    making it age

                            ageFromBs2();

                        }
                    });

                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // Display dialog
                    dialog.show();


                } else if (rbAd2.isChecked()) {
                    // The system picker opens on today's date; its listener's year, month and day
                    // parameters shadow these locals.
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    datePickerDialog = new DatePickerDialog(CalculatorAcivity.this,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    // DatePicker months count from 0, so one is added to store the
                                    // usual 1-12 month.
                                    etDob2.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                                    ageFromAd2();
                                }
                            }, year, month, day);
                    // The latest date allowed is now. The earliest is exactly 65 years before now,
                    // because calendar still holds the current time when the years are subtracted.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    calendar.add(Calendar.YEAR, -65);
                    datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    datePickerDialog.show();
                }


            }
        });
    }

    /**
     * Same dialogs as dob2Activity but for the insured's date of birth: the result goes into etDob
     * and nearestAge through ageFromBs or ageFromAd.
     */
    public void dobActivity() {
        etDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbBs.isChecked()) {
                    // Create custom dialog object
                    final Dialog dialog = new Dialog(CalculatorAcivity.this);
                    dialog.setTitle("NumberPicker");
                    dialog.setContentView(R.layout.calculator_date_dialog);

                    // Define ok button
                    Button okButton = dialog.findViewById(R.id.button1);
                    Button cancelButton = dialog.findViewById(R.id.button2);
                    final NumberPicker npy = dialog.findViewById(R.id.numberPicker1);
                    final NumberPicker npm = dialog.findViewById(R.id.numberPicker2);
                    final NumberPicker npd = dialog.findViewById(R.id.numberPicker3);

                    // Same ranges as the second date dialog: years 2000-2076, months 1-12, days
                    // 1-32.
                    npy.setMaxValue(2076);
                    npy.setMinValue(2000);
                    npm.setMaxValue(12);
                    npm.setMinValue(1);
                    npd.setMaxValue(32);
                    npd.setMinValue(1);

                    npy.setOnValueChangedListener(CalculatorAcivity.this);
                    npm.setOnValueChangedListener(CalculatorAcivity.this);
                    npd.setOnValueChangedListener(CalculatorAcivity.this);


                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Written as unpadded year-month-day text, which ageFromBs then splits
                            // with the convert helpers.
                            etDob.setText(npy.getValue() + "-" + npm.getValue() + "-" + npd.getValue());
                            dialog.dismiss();

//                    making it age

                            ageFromBs();

                        }
                    });

                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // Display dialog
                    dialog.show();


                } else if (rbAd.isChecked()) {
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    datePickerDialog = new DatePickerDialog(CalculatorAcivity.this,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    // Month is shifted from the picker's 0-11 range to 1-12 before
                                    // the age is computed.
                                    etDob.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                                    ageFromAd();
                                }
                            }, year, month, day);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    // Here the earliest date allowed is 66 years back, one year more than the
                    // second date of birth allows.
                    calendar.add(Calendar.YEAR, -66);
                    datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    datePickerDialog.show();
                }


            }
        });
    }


    /**
     * Runs each time the screen comes to the front, setting the action bar title and showing the
     * up arrow.
     */
    @Override
    public void onResume() {
        super.onResume();
        getSupportActionBar().setTitle("Calculator");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    /**
     * The up arrow behaves like the back button; returning true tells the support library the
     * navigation was handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    //    age finding from nepali
    public void ageFromBs() {

        // Computes the nearest age from a Nepali date of birth in etDob. Today's Gregorian date is
        // formatted as yyyy-MM-dd and split back into numbers through the convert helpers. It is
        // converted with DateConverter, and the birth date is subtracted using 30-day months and
        // 12-month years before rounding to the nearest year.
        Date current = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd");
        String cd = simpleDateformat.format(current);
//        give current date in english
        int ce_y = Integer.parseInt(convertYear(cd));
        int ce_m = Integer.parseInt(convertMonth(cd));
        int ce_d = Integer.parseInt(convertDay(cd));

//        converting current date to nepali

        DateConverter dateConverter = new DateConverter();
        // The converted year, month and day are taken from the Model.
        Model model = dateConverter.getNepaliDate(ce_y, ce_m, ce_d);
        int bs_y = model.getYear(), bs_m = model.getMonth(), bs_d = model.getDay();
        // The month from the Model is raised by one before it is compared with the picked month,
        // which runs 1 to 12.
        bs_m++;

//        dob year month day calculating
        String dobYear = convertYear(etDob.getText().toString());
        String dobMonth = convertMonth(etDob.getText().toString());
        String dobDay = convertDay(etDob.getText().toString());
        int birthYear = Integer.parseInt(dobYear), birthMonth = Integer.parseInt(dobMonth), birthDay = Integer.parseInt(dobDay);

        // Borrowing uses a fixed 30 days and 12 months. With today at month 4, day 10 and birth
        // month 7, day 20: the day becomes 40 and the month 3, then the month becomes 15 and the
        // year drops by one. The result is 20 days, 8 months and one year fewer.
        if (bs_d < birthDay) {
            bs_d += 30;
            bs_m--;
        }
        if (bs_m < birthMonth) {
            bs_m += 12;
            bs_y--;
        }

        int day = bs_d - birthDay;
        int month = bs_m - birthMonth;
        int year = bs_y - birthYear;



        // Exactly one of the four tests below matches. Six months or more rounds up; five months
        // rounds up only past 29 days. For example, 34 years, 5 months and 29 days gives 34, while
        // 34 years and 6 months gives 35.
        if (month >= 6) {
            nearestAge = String.valueOf(year + 1);
        }
        if (month < 6 && month != 5) {
            nearestAge = String.valueOf(year);
        }
        if (month == 5 && day > 29) {
            nearestAge = String.valueOf(year + 1);
        }
        if (month == 5 && day <= 29) {
            nearestAge = String.valueOf(year);
        }

    }

    //    age finding from english
    public void ageFromAd() {

        // Computes the nearest age from a Gregorian date of birth in etDob, using today's date
        // directly with the same 30-day borrow and rounding as ageFromBs, and stores it in
        // nearestAge.
        Date current = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd");
        String cd = simpleDateformat.format(current);
//        give current date in english
        int cad_y = Integer.parseInt(convertYear(cd));
        int cad_m = Integer.parseInt(convertMonth(cd));
        int cad_d = Integer.parseInt(convertDay(cd));

//        dob year month day calculating
        String dobYear = convertYear(etDob.getText().toString());
        String dobMonth = convertMonth(etDob.getText().toString());
        String dobDay = convertDay(etDob.getText().toString());
        int birthYear = Integer.parseInt(dobYear), birthMonth = Integer.parseInt(dobMonth), birthDay = Integer.parseInt(dobDay);

        // Day is borrowed before month so that a month taken for days can itself cause a year
        // borrow. With today at month 1, day 5 and birth month 1, day 20, the day becomes 35 and
        // the month 0. The month then becomes 12 with one year fewer, giving 15 days and 11
        // months.
        if (cad_d < birthDay) {
            cad_d += 30;
            cad_m--;
        }
        if (cad_m < birthMonth) {
            cad_m += 12;
            cad_y--;
        }

        int day = cad_d - birthDay;
        int month = cad_m - birthMonth;
        int year = cad_y - birthYear;



        // Same rounding as ageFromBs: 6 or more months, or 5 months with day over 29, adds one to
        // the year.
        if (month >= 6) {
            nearestAge = String.valueOf(year + 1);
        }
        if (month < 6 && month != 5) {
            nearestAge = String.valueOf(year);
        }
        if (month == 5 && day > 29) {
            nearestAge = String.valueOf(year + 1);
        }
        if (month == 5 && day <= 29) {
            nearestAge = String.valueOf(year);
        }

    }

    /**
     * Same calculation as ageFromBs but for the second date of birth, etDob2; the rounded age goes
     * to nearestAge2 and nearestAge is left alone.
     */
    public void ageFromBs2() {

        Date current = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd");
        String cd = simpleDateformat.format(current);
//        give current date in english
        int ce_y = Integer.parseInt(convertYear(cd));
        int ce_m = Integer.parseInt(convertMonth(cd));
        int ce_d = Integer.parseInt(convertDay(cd));

//        converting current date to nepali

        DateConverter dateConverter = new DateConverter();
        Model model = dateConverter.getNepaliDate(ce_y, ce_m, ce_d);
        int bs_y = model.getYear(), bs_m = model.getMonth(), bs_d = model.getDay();
        bs_m++;

//        dob year month day calculating
        String dobYear = convertYear(etDob2.getText().toString());
        String dobMonth = convertMonth(etDob2.getText().toString());
        String dobDay = convertDay(etDob2.getText().toString());
        int birthYear = Integer.parseInt(dobYear), birthMonth = Integer.parseInt(dobMonth), birthDay = Integer.parseInt(dobDay);

        // Borrow steps identical to ageFromBs: a fixed 30 days, then 12 months.
        if (bs_d < birthDay) {
            bs_d += 30;
            bs_m--;
        }
        if (bs_m < birthMonth) {
            bs_m += 12;
            bs_y--;
        }

        int day = bs_d - birthDay;
        int month = bs_m - birthMonth;
        int year = bs_y - birthYear;



        // Same rounding as the other age methods, written to nearestAge2.
        if (month >= 6) {
            nearestAge2 = String.valueOf(year + 1);
        }
        if (month < 6 && month != 5) {
            nearestAge2 = String.valueOf(year);
        }
        if (month == 5 && day > 29) {
            nearestAge2 = String.valueOf(year + 1);
        }
        if (month == 5 && day <= 29) {
            nearestAge2 = String.valueOf(year);
        }

    }

    //    age finding from english
    public void ageFromAd2() {

        // Same calculation as ageFromAd but reading etDob2 and writing nearestAge2.
        Date current = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd");
        String cd = simpleDateformat.format(current);
//        give current date in english
        int cad_y = Integer.parseInt(convertYear(cd));
        int cad_m = Integer.parseInt(convertMonth(cd));
        int cad_d = Integer.parseInt(convertDay(cd));

//        dob year month day calculating
        String dobYear = convertYear(etDob2.getText().toString());
        String dobMonth = convertMonth(etDob2.getText().toString());
        String dobDay = convertDay(etDob2.getText().toString());
        int birthYear = Integer.parseInt(dobYear), birthMonth = Integer.parseInt(dobMonth), birthDay = Integer.parseInt(dobDay);

        // The 30-day borrow is applied whatever the real length of the month.
        if (cad_d < birthDay) {
            cad_d += 30;
            cad_m--;
        }
        if (cad_m < birthMonth) {
            cad_m += 12;
            cad_y--;
        }

        int day = cad_d - birthDay;
        int month = cad_m - birthMonth;
        int year = cad_y - birthYear;



        // Nearest-age rounding as in ageFromAd, written to nearestAge2.
        if (month >= 6) {
            nearestAge2 = String.valueOf(year + 1);
        }
        if (month < 6 && month != 5) {
            nearestAge2 = String.valueOf(year);
        }
        if (month == 5 && day > 29) {
            nearestAge2 = String.valueOf(year + 1);
        }
        if (month == 5 && day <= 29) {
            nearestAge2 = String.valueOf(year);
        }

    }

    //    picks the day, month or year part out of a yyyy-MM-dd date
    private String convertDay(String dateToConvert) {

        // Parses the text as a Gregorian date and formats only the day, giving two digits such as
        // "07", which Integer.parseInt reads as 7. The parse is lenient by default, so a day past
        // the month's length, such as 32, carries into the next month before the day is taken.
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd");
        Date date = null;
        try {
            date = originalFormat.parse(dateToConvert);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Formatting happens after the try block, so it works on whatever the parse produced.
        String formattedDate = targetFormat.format(date);
        return formattedDate;
    }


    private String convertMonth(String dateToConvert) {

        // Same parse-and-reformat as convertDay, returning the month as two digits, "01" to "12",
        // after any lenient rollover.
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat targetFormat = new SimpleDateFormat("MM");
        Date date = null;
        try {
            date = originalFormat.parse(dateToConvert);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        String formattedDate = targetFormat.format(date);
        return formattedDate;
    }

    private String convertYear(String dateToConvert) {

        // Same parse-and-reformat, returning a four-digit year; a day or month rollover can carry
        // into the next year here too.
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy");
        Date date = null;
        try {
            date = originalFormat.parse(dateToConvert);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        String formattedDate = targetFormat.format(date);
        return formattedDate;
    }

    /**
     * Logs each new picker value under the tag "value is"; the date dialogs read their values only
     * when OK is pressed.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Log.i("value is", "" + newVal);
    }

}
