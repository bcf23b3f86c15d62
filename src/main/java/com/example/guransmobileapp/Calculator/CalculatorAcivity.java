/*
 * Collects the inputs for a plan calculation: a plan read from the local Realm store, an age
 * either picked from a list or derived from a date of birth entered in one of two calendars (the
 * AD and BS radio buttons), a term, an optional paying term, a sum assured and rider checkboxes.
 * Choosing a plan resets earlier inputs, installs the term, age and paying-term pickers for that
 * plan, then riders() decides which rider boxes show and how they interlock. The date pickers call
 * the ageFrom methods, which round the age into nearestAge or nearestAge2. Calculate checks the
 * inputs, saves them to the "Calculator" preferences and starts ResultActivity.
 */
package com.example.guransmobileapp.Calculator;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

import com.example.guransmobileapp.R;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Form state lives in fields shared by the anonymous listeners: the plan dialog writes
 * selectedPlanId, plan and the sum bounds, the pickers and age methods write nearestAge and
 * nearestAge2, the rider listeners write adb, pwb and ci, and the Calculate handler reads them
 * all. The activity is also the value listener of the date dialogs' NumberPickers.
 */
public class CalculatorAcivity extends AppCompatActivity implements NumberPicker.OnValueChangeListener {


    /**
     * Taken fresh from the preferences on each Calculate click that passes the checks.
     */
    SharedPreferences.Editor editor;
    /**
     * Opened in onCreate and used there to read the plan records.
     */
    Realm realm;
    /**
     * layoutDob and layoutAge are the two age input modes switched by btDob and btAge; layoutDob2
     * is shown only by riders() for plans with a second DOB, and layoutPayTerm only for plans with
     * a paying-term list.
     */
    LinearLayout layoutDob, layoutAge, layoutDob2, layoutCheckbox, layoutPayTerm;
    Button btAge, btCalculate, btDob;
    /**
     * Replaced by a new dialog on every AD date click.
     */
    DatePickerDialog datePickerDialog;
    /**
     * nearestAge stays null until an age is picked from a list or derived from the first DOB;
     * Calculate treats null as a missing value, and each plan choice sets it back to null.
     */
    public String nearestAge, occupation;
    /**
     * Sum assured bounds of the chosen plan, parsed with Float.parseFloat from the plan record.
     * Both are 0 until a plan is chosen, so before that any sum above 0 fails the range check.
     */
    float selectedMinSum, selectedMaxSum;
    /**
     * ageInfo shows the chosen plan's entry age range; dobInfo2 is the label of the second DOB
     * field.
     */
    TextView ageInfo, dobInfo2;
    Context context;

    /**
     * Values the Calculate handler writes to the preferences. nearestAge2 holds the age from the
     * second DOB and stays "" unless that date is set; selectedPlanId starts as "" so none of the
     * plan id checks match before a plan is chosen.
     */
    public String sumAssured = "", nearestAge2 = "", term = " ", payingTerm = "", selectedPlanId = "", adb = " ", pwb = " ", ci = " ";

    EditText etDob, etDob2, etAge, etSum, etPlan, etTerm, etPayTerm;
    TextView result;
    /**
     * rbAd and rbBs pick the calendar used by etDob, rbAd2 and rbBs2 the one used by etDob2.
     */
    RadioButton rbAd, rbBs, rbAd2, rbBs2;

    /**
     * Title of the chosen plan, read back from etPlan right after the dialog sets it and saved
     * under "plan".
     */
    public String plan;
    RadioGroup radioGroup, radioGroup2;
    /**
     * Labels, visibility and listeners of these boxes are reset by riders() for each plan, so one
     * box can stand for different riders; rider1, for example, is ADB, MIB or SADB depending on
     * the plan.
     */
    CheckBox rider1, rider2, rider3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);

        // Every view is looked up once here; the listeners below reach them through the fields.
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

        // Realm.init has to run before Realm.getInstance. With deleteRealmIfMigrationNeeded, a
        // schema change deletes the stored data instead of migrating it.
        Realm.init(getApplicationContext());
        realm = Realm.getInstance(new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build());
        // All plan records are copied into parallel arrays that share one index, so the index the
        // plan dialog reports selects the title, id, sum, term and age bounds of the same plan.
        // The arrays are final so the nested listeners can capture them.
        final RealmResults<PlanModel> query = realm.where(PlanModel.class).findAll();
        final String planList[] = new String[query.size()];
        final String planId[] = new String[query.size()];
        final String minSum[] = new String[query.size()];
        final String maxSum[] = new String[query.size()];
        final String minTerm[] = new String[query.size()];
        final String maxTerm[] = new String[query.size()];
        final String maxAge[] = new String[query.size()];
        final String minAge[] = new String[query.size()];
        final String maturityAge[] = new String[query.size()];
        // Each bound is kept as the String the record returns and parsed only when a plan is
        // picked or a picker opens.
        for (int i = 0; i < query.size(); i++) {
            planId[i] = query.get(i).getId();
            planList[i] = query.get(i).getTitle();
            maxSum[i] = query.get(i).getMaxSumAssured();
            minSum[i] = query.get(i).getMinSumAssured();
            maxTerm[i] = query.get(i).getMaxTerm();
            minTerm[i] = query.get(i).getMinTerm();
            maxAge[i] = query.get(i).getMaxAgeAtEntry();
            minAge[i] = query.get(i).getMinAgeAtEntry();
            maturityAge[i] = query.get(i).getMaxAgeAtMaturity();
        }

        // Tapping the plan field lists the titles; a choice resets the dependent inputs and
        // installs the pickers tied to that plan.
        etPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CalculatorAcivity.this);
                builder.setTitle("Choose a Plan");
                builder.setItems(planList, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        etPlan.setText(planList[which]);
                        plan = etPlan.getText().toString();
                        // Hidden for each new plan; only the paying-term blocks below show it
                        // again.
                        layoutPayTerm.setVisibility(View.GONE);

                        selectedMaxSum = Float.parseFloat(maxSum[which]);
                        selectedMinSum = Float.parseFloat(minSum[which]);

                        //for clearing the value of edittext if another plan is selected
                        etDob.getText().clear();
                        etDob2.getText().clear();
                        etAge.getText().clear();
                        etTerm.getText().clear();
                        etPayTerm.getText().clear();
                        // Clearing nearestAge forces a new age or DOB for the new plan, since
                        // Calculate rejects a null age.
                        nearestAge = null;
                        nearestAge2 = "";
                        // Unchecking runs whatever rider listeners the previous plan left, and
                        // each uncheck branch in riders() sets its value back to " ", so adb, pwb
                        // and ci start blank for the new plan.
                        rider1.setChecked(false);
                        rider2.setChecked(false);
                        rider3.setChecked(false);
                        ageInfo.setVisibility(View.VISIBLE);

                        // The (int) casts drop the float fraction, so bounds parsed as 100000.0
                        // and 5000000.0 show as the hint 100000-5000000.
                        etSum.setHint((int) selectedMinSum + "-" + (int) selectedMaxSum);
                        ageInfo.setText("Age should be in range :" + minAge[which] + "-" + maxAge[which]);
                        // Set before riders() and the plan id checks below, which read it.
                        selectedPlanId = planId[which];

                        // The listener captures this plan's index which, so the term list follows
                        // the plan chosen last; choosing another plan replaces the listener.
                        etTerm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog.Builder ab = new AlertDialog.Builder(CalculatorAcivity.this);
                                ab.setTitle("Select Term");
                                // The term list runs from the plan's minimum to its maximum term,
                                // one entry per year; bounds 10 and 25 give 16 entries starting at
                                // 10.
                                int min = Integer.parseInt(minTerm[which]);
                                int max = Integer.parseInt(maxTerm[which]);
                                // This writes the class field termCount, not a local. The age list
                                // below declares its own local d.
                                termCount = max - min + 1;

                                // these plans limit the term by the maximum age at maturity
                                if (nearestAge != null && (planId[which].equals("16") || planId[which].equals("14") ||
                                        planId[which].equals("11") || planId[which].equals("13") ||
                                        planId[which].equals("28") || planId[which].equals("23"))) {
                                    // This applies once an age or a DOB has been picked. For
                                    // example, maturity age 70 and age 40 cap the term at 30, so
                                    // with min term 5 the list is 5..30 (26 entries). The cap never
                                    // raises the plan's maximum term, and the list is empty when
                                    // even the minimum term is too long.
                                    int maxByMaturity = Integer.parseInt(maturityAge[which]) - Integer.parseInt(nearestAge);
                                    max = Math.min(max, maxByMaturity);
                                    termCount = Math.max(0, max - min + 1);
                                }
                                // Entry i is min + i, so the list always starts at the plan's
                                // minimum term.
                                final String terms[] = new String[termCount];
                                for (int i = 0; i < termCount; i++) {
                                    terms[i] = String.valueOf(min + i);
                                }
                                // Inside this listener which is the index in terms, shadowing the
                                // plan index of the outer dialog.
                                ab.setItems(terms, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        etTerm.setText(terms[which]);

                                    }
                                });

                                ab.create().show();

                            }
                        });
                        // Reads the field cleared above, so term is empty at this point; Calculate
                        // reads etTerm again before saving.
                        term = etTerm.getText().toString();


                        // The age list covers the plan's entry ages inclusively; bounds 18 and 60
                        // give 43 entries. Picking one sets nearestAge directly, without a DOB,
                        // and the term list's maturity cap then uses that age.
                        etAge.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog.Builder ab = new AlertDialog.Builder(CalculatorAcivity.this);
                                ab.setTitle("Select Age");
                                int min = Integer.parseInt(minAge[which]);
                                int max = Integer.parseInt(maxAge[which]);
                                int d = max - min + 1;
                                final String ageList[] = new String[d];
                                for (int i = 0; i < d; i++) {
                                    ageList[i] = String.valueOf(min + i);
                                }
                                ab.setItems(ageList, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        etAge.setText(ageList[which]);
                                        // The text read back equals ageList[which]; this is the
                                        // value Calculate requires to be non-null.
                                        nearestAge = etAge.getText().toString();
                                    }
                                });
                                ab.create().show();

                            }
                        });
                        // Sets up the rider boxes for the selectedPlanId assigned just above.
                        riders();

                        // Plans 29, 18, 19, 20, 21 and 22 each show the paying-term field with
                        // their own choices; for any other plan it stays hidden and Calculate
                        // falls back to the term.
                        if (selectedPlanId.equals("29")) {
                            layoutPayTerm.setVisibility(View.VISIBLE);

                            etPayTerm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder ab = new AlertDialog.Builder(CalculatorAcivity.this);
                                    ab.setTitle("Select Term");

                                    // The first choice is whatever etTerm holds when this dialog
                                    // opens, so it is empty if no term has been picked yet; the
                                    // other choice is "1".
                                    final String payingTerms[] = {etTerm.getText().toString(), "1"};

                                    ab.setItems(payingTerms, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            etPayTerm.setText(payingTerms[which]);

                                        }
                                    });

                                    ab.create().show();

                                }
                            });
                            // etPayTerm was cleared above, so this reads "", as do the matching
                            // lines in the blocks below; Calculate reads the field again.
                            payingTerm = etPayTerm.getText().toString();

                        }


                        if (selectedPlanId.equals("18")) {
                            layoutPayTerm.setVisibility(View.VISIBLE);

                            etPayTerm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder ab = new AlertDialog.Builder(CalculatorAcivity.this);
                                    ab.setTitle("Select Term");

                                    // Fixed choices; each following plan id adds one more step of
                                    // 5, from {1, 5} here up to {1, 5, 10, 15, 20, 25} for plan
                                    // 22.
                                    final String payingTerms[] = {"1", "5"};

                                    ab.setItems(payingTerms, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            etPayTerm.setText(payingTerms[which]);

                                        }
                                    });

                                    ab.create().show();

                                }
                            });
                            payingTerm = etPayTerm.getText().toString();

                        }

                        if (selectedPlanId.equals("19")) {
                            layoutPayTerm.setVisibility(View.VISIBLE);

                            etPayTerm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder ab = new AlertDialog.Builder(CalculatorAcivity.this);
                                    ab.setTitle("Select Term");

                                    final String payingTerms[] = {"1", "5", "10"};

                                    ab.setItems(payingTerms, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            etPayTerm.setText(payingTerms[which]);

                                        }
                                    });

                                    ab.create().show();

                                }
                            });
                            payingTerm = etPayTerm.getText().toString();

                        }

                        if (selectedPlanId.equals("20")) {
                            layoutPayTerm.setVisibility(View.VISIBLE);

                            etPayTerm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder ab = new AlertDialog.Builder(CalculatorAcivity.this);
                                    ab.setTitle("Select Term");

                                    final String payingTerms[] = {"1", "5", "10", "15"};

                                    ab.setItems(payingTerms, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            etPayTerm.setText(payingTerms[which]);

                                        }
                                    });

                                    ab.create().show();

                                }
                            });
                            payingTerm = etPayTerm.getText().toString();

                        }

                        if (selectedPlanId.equals("21")) {
                            layoutPayTerm.setVisibility(View.VISIBLE);

                            etPayTerm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder ab = new AlertDialog.Builder(CalculatorAcivity.this);
                                    ab.setTitle("Select Term");

                                    final String payingTerms[] = {"1", "5", "10", "15", "20"};

                                    ab.setItems(payingTerms, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            etPayTerm.setText(payingTerms[which]);

                                        }
                                    });

                                    ab.create().show();

                                }
                            });
                            payingTerm = etPayTerm.getText().toString();

                        }

                        if (selectedPlanId.equals("22")) {
                            layoutPayTerm.setVisibility(View.VISIBLE);

                            etPayTerm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder ab = new AlertDialog.Builder(CalculatorAcivity.this);
                                    ab.setTitle("Select Term");

                                    final String payingTerms[] = {"1", "5", "10", "15", "20", "25"};

                                    ab.setItems(payingTerms, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            etPayTerm.setText(payingTerms[which]);

                                        }
                                    });

                                    ab.create().show();

                                }
                            });
                            payingTerm = etPayTerm.getText().toString();

                        }
                    }
                });

                // Only shows the plan list; the reset and listener setup above run when a title is
                // tapped.
                builder.create().show();

            }
        });

        // Switching calendar clears the DOB text so a date written for one calendar is not read as
        // the other; both branches do the same, and nearestAge keeps its last value.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbBs.isChecked()) {
                    etDob.getText().clear();
                } else if (rbAd.isChecked()) {
                    etDob.getText().clear();
                }

            }
        });

        // Same behavior for the second DOB field and its radio group.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbBs2.isChecked()) {
                    etDob2.getText().clear();
                } else if (rbAd2.isChecked()) {
                    etDob2.getText().clear();
                }

            }
        });


        // The DOB mode is shown first. The DOB listeners are installed once and check the radio
        // buttons at each click, so they follow later calendar switches without being set again.
        layoutDob.setVisibility(View.VISIBLE);
        dobActivity();
        dob2Activity();

        btDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pressed button gets one color and the other button the second color, marking
                // the active mode; only visibility changes, so an age set in one mode stays in
                // nearestAge after switching.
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

        btCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Long.parseLong throws NumberFormatException for text that is not a whole number
                // within the long range. An empty field skips the range check and is caught by the
                // missing-values test below.
                if (!etSum.getText().toString().equals("")) {
                    long sum = Long.parseLong(etSum.getText().toString());
                    // The long sum is compared with the float bounds from the plan record. An
                    // out-of-range value clears the field and leaves sumAssured empty, so the
                    // check below, which reads the field, shows the fill-up toast.
                    if (sum >= selectedMinSum && sum <= selectedMaxSum) {
                        sumAssured = String.valueOf(sum);
                    } else {


                        // %s prints the float bounds with a decimal part, for example
                        // "100000.0-5000000.0".
                        Toast.makeText(CalculatorAcivity.this, String.format("Please enter the etSum in the range of %s-%s", selectedMinSum, selectedMaxSum), Toast.LENGTH_SHORT).show();
                        etSum.setText("");
                        sumAssured = etSum.getText().toString();

                    }
                }


                // nearestAge may come from the plan's age list or from either calculation for the
                // first DOB; nearestAge2 is not required and is saved as it stands.
                if (nearestAge != null && !etTerm.getText().toString().equals("") && selectedPlanId != null && !etSum.getText().toString().equals("")) {
                    // Rider values are " " when unchecked and the rider code when checked. They
                    // are sent as they stand at click time.

                    term = etTerm.getText().toString();
                    sumAssured = etSum.getText().toString();
                    payingTerm = etPayTerm.getText().toString();

                    // Plans without a paying-term list leave the field empty, so the paying term
                    // equals the term; a term of 20 is then saved as both term and payingTerm.
                    if (payingTerm.equals("")) {
                        payingTerm = term;
                    }

                    SharedPreferences pref = getSharedPreferences("Calculator", MODE_PRIVATE); // 0 - for private mode
                    editor = pref.edit();

                    // Every value is stored as a String under a fixed key; with no second DOB, ""
                    // is stored under age2. apply updates the in-memory preferences at once and
                    // writes to disk in the background.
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

                    // The intent carries no extras; the inputs travel only through the preferences
                    // written above.
                    Intent intent = new Intent(CalculatorAcivity.this, ResultActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(CalculatorAcivity.this, "fill up all the values", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    /**
     * Every case first hides all rider boxes and the second DOB layout, then shows the boxes the
     * plan allows, sets their labels and replaces their check listeners. The listeners write rider
     * codes into adb, pwb and ci, which Calculate saves, and some of them uncheck or lock other
     * boxes to keep the combinations the plan allows.
     */
    public void riders() {

        switch (selectedPlanId) {
            // Ids 9, 25, 26 and 27 fall through to one branch that shows no riders.
            case "9":


            case "25":
            case "26":

            case "27":
                riderVisibilityGone();

                break;

            // In this group ADB and ADBPTDPWB exclude each other by clickability: checking one
            // locks the other, and CI can be clicked only while one of them is checked. Unchecking
            // either unchecks CI and locks it again; rider3.setChecked(false) runs the CI
            // listener, which resets ci to " ".
            case "10":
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
                // CI starts locked because a plan choice leaves both main riders unchecked.
                rider3.setClickable(false);
                rider1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (rider3.isChecked()) {
                            ci = "CI";
                        } else if (!rider3.isChecked()) {
                            ci = " ";
                        }
                    }
                });
                break;
            // For plan 17 the two main riders exclude each other by unchecking rather than
            // locking. Checking ADB while ADBPTDPWB is checked unchecks it, and that listener then
            // unchecks CI, so switching between the two clears CI. CI stays clickable throughout.
            case "17":
                riderVisibilityGone();

                rider1.setVisibility(View.VISIBLE);
                rider2.setVisibility(View.VISIBLE);
                rider3.setVisibility(View.VISIBLE);
                rider1.setText("ADB");
                rider2.setText("ADBPTDPWB");
                rider3.setText("CI");
                // A plan picked before may have left CI unclickable.
                rider3.setClickable(true);

                rider1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (rider3.isChecked()) {
                            ci = "CI";
                        } else if (!rider3.isChecked()) {
                            ci = " ";
                        }
                    }
                });

                break;
            // Only ADB and CI are shown; rider2 stays hidden and its listener keeps pwb at " " in
            // both states.
            case "13":
                riderVisibilityGone();

                rider1.setVisibility(View.VISIBLE);
                rider3.setVisibility(View.VISIBLE);
                rider1.setText("ADB");
                rider3.setText("CI");
                // CI can be clicked only while ADB is checked.
                rider3.setClickable(false);

                rider1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (rider2.isChecked()) {
                            pwb = " ";
                        } else if (!rider2.isChecked()) {
                            pwb = " ";
                        }
                    }
                });

                rider3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (rider3.isChecked()) {
                            ci = "CI";
                        } else if (!rider3.isChecked()) {
                            ci = " ";
                        }
                    }
                });
                break;

            // For 14 and 16, checking PWB also checks MIB through setChecked(true), which runs the
            // MIB listener and sets adb to "MIB"; unchecking MIB leaves PWB as it is. These plans
            // also show the second DOB, labelled "Proposer's DOB", whose age goes to nearestAge2.
            case "14":
            case "16":
                riderVisibilityGone();

                rider1.setVisibility(View.VISIBLE);
                rider2.setVisibility(View.VISIBLE);
                rider1.setText("MIB");
                rider2.setText("PWB");

                rider1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (rider1.isChecked()) {
                            adb = "MIB";
                        } else if (!rider1.isChecked()) {
                            adb = " ";
                        }
                    }
                });

                rider2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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

            // For 18 to 22, SADB and SADBPTDPWB exclude each other: checking one unchecks the
            // other, whose listener resets its value to " ".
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
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (rider2.isChecked()) {
                            pwb = "SADBPTDPWB";
                            rider1.setChecked(false);
                        } else if (!rider2.isChecked()) {
                            pwb = " ";
                        }
                    }
                });
                break;


        }

    }

    /**
     * Hiding layoutDob2 here means only the plans that show it again in riders(), 14 and 16, keep
     * the second DOB visible.
     */
    public void riderVisibilityGone() {
        rider1.setVisibility(View.GONE);
        rider2.setVisibility(View.GONE);
        rider3.setVisibility(View.GONE);
        layoutDob2.setVisibility(View.GONE);


    }

    /**
     * Installs an age list from 0 to 64 inclusive (65 entries) that sets nearestAge the same way
     * as the plan's age list; calling it replaces any age listener a plan choice installed.
     */
    public void ageActivity() {
        etAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder ab = new AlertDialog.Builder(CalculatorAcivity.this);
                ab.setTitle("Select Age");
                int min = 0;
                int max = 64;
                int d = max - min + 1;
                final String ageList[] = new String[d];
                for (int i = 0; i < d; i++) {
                    ageList[i] = String.valueOf(min + i);
                }
                ab.setItems(ageList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etAge.setText(ageList[which]);
                        nearestAge = etAge.getText().toString();
                    }
                });
                ab.create().show();

            }
        });
    }


    /**
     * Entry count of the last term list built; starts at 1 and is overwritten each time the term
     * dialog opens.
     */
    int termCount = 1;

    /**
     * The radio buttons of radioGroup2 are read at each click: the BS one opens a three-picker
     * dialog, the AD one opens the system date picker, and either result is written as
     * year-month-day text and turned into nearestAge2. With neither checked the click does
     * nothing.
     */
    public void dob2Activity() {
        etDob2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbBs2.isChecked()) {
                    final Dialog dialog = new Dialog(CalculatorAcivity.this);
                    dialog.setTitle("NumberPicker");
                    dialog.setContentView(R.layout.calculator_date_dialog);
                    Button okButton = (Button) dialog.findViewById(R.id.button1);
                    Button cancelButton = (Button) dialog.findViewById(R.id.button2);
                    final NumberPicker npy = (NumberPicker) dialog.findViewById(R.id.numberPicker1);
                    final NumberPicker npm = (NumberPicker) dialog.findViewById(R.id.numberPicker2);
                    final NumberPicker npd = (NumberPicker) dialog.findViewById(R.id.numberPicker3);

                    // Picker bounds are years 2000 to 2076, months 1 to 12 and days 1 to 32; the
                    // day range does not depend on the chosen month.
                    npy.setMaxValue(2076);
                    npy.setMinValue(2000);
                    npm.setMaxValue(12);
                    npm.setMinValue(1);
                    npd.setMaxValue(32);
                    npd.setMinValue(1);
                    // onValueChange only logs each change; the values are read from the pickers
                    // when OK is pressed.
                    npy.setOnValueChangedListener(CalculatorAcivity.this);
                    npm.setOnValueChangedListener(CalculatorAcivity.this);
                    npd.setOnValueChangedListener(CalculatorAcivity.this);

                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Parts are joined without zero padding, which the convert helpers
                            // accept because SimpleDateFormat parsing reads one or two digits for
                            // MM and dd. ageFromBs2 runs after setText since it reads etDob2's
                            // text.
                            etDob2.setText(npy.getValue() + "-" + npm.getValue() + "-" + npd.getValue());
                            dialog.dismiss();

                            ageFromBs2();
                        }
                    });
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                } else if (rbAd2.isChecked()) {
                    // The dialog starts on today, forbids future dates and reaches back at most 65
                    // years; calendar is moved back only after its year, month and day were read
                    // for the initial selection.
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    datePickerDialog = new DatePickerDialog(CalculatorAcivity.this, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                            // DatePicker months are 0-based, so 1 is added to give the 1 to 12
                            // months the age methods parse.
                            etDob2.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                            ageFromAd2();
                        }
                    }, year, month, day);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    calendar.add(Calendar.YEAR, -65);
                    datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    datePickerDialog.show();
                }

            }
        });

    }

    /**
     * Same flow as dob2Activity for the first DOB field, filling nearestAge through ageFromBs or
     * ageFromAd; the AD picker here reaches back 66 years instead of 65.
     */
    public void dobActivity() {
        etDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbBs.isChecked()) {
                    final Dialog dialog = new Dialog(CalculatorAcivity.this);
                    dialog.setTitle("NumberPicker");
                    dialog.setContentView(R.layout.calculator_date_dialog);
                    Button okButton = (Button) dialog.findViewById(R.id.button1);
                    Button cancelButton = (Button) dialog.findViewById(R.id.button2);
                    final NumberPicker npy = (NumberPicker) dialog.findViewById(R.id.numberPicker1);
                    final NumberPicker npm = (NumberPicker) dialog.findViewById(R.id.numberPicker2);
                    final NumberPicker npd = (NumberPicker) dialog.findViewById(R.id.numberPicker3);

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
                            etDob.setText(npy.getValue() + "-" + npm.getValue() + "-" + npd.getValue());
                            dialog.dismiss();
                            ageFromBs();
                        }
                    });
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else if (rbAd.isChecked()) {

                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    datePickerDialog = new DatePickerDialog(CalculatorAcivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            etDob.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                            ageFromAd();
                        }
                    }, year, month, day);
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    calendar.add(Calendar.YEAR, -66);
                    datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    datePickerDialog.show();
                }
            }
        });
    }


    /**
     * The theme has to supply an action bar, because getSupportActionBar() is used here without a
     * null check. The title and up arrow are set on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        getSupportActionBar().setTitle("Calculator");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * The up arrow acts like the back button; returning true marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Derives nearestAge from a BS first DOB. Today is converted with DateConverter.getNepaliDate
     * and its month is raised by one before the comparison; the birth parts come from etDob. The
     * difference uses a fixed 30-day month borrow and a 12-month year borrow, then is rounded to
     * the nearest year.
     */
    public void ageFromBs() {
        Date c = Calendar.getInstance().getTime();

        // Formatting today as yyyy-MM-dd and passing it through the convert helpers splits it into
        // year, month and day numbers.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String date = df.format(c);

        int year1 = Integer.parseInt(convertYear(date));
        int month1 = Integer.parseInt(convertMonth(date));
        int day1 = Integer.parseInt(convertDay(date));


        DateConverter dConverter = new DateConverter();
        Model converted = dConverter.getNepaliDate(year1, month1, day1);
        year1 = converted.getYear();
        month1 = converted.getMonth() + 1;
        day1 = converted.getDay();


        String year2 = convertYear(etDob.getText().toString());
        String month2 = convertMonth(etDob.getText().toString());
        String day2 = convertDay(etDob.getText().toString());

        int year = Integer.parseInt(year2);
        int month = Integer.parseInt(month2);
        int day = Integer.parseInt(day2);

        // Borrow step: a day part below the birth day takes 30 days from the month, then a month
        // part below the birth month takes 12 from the year. With today's day 10 and month 3
        // against birth day 20 and month 8, day becomes 40 and month 2, then month becomes 14 and
        // the year drops by 1, giving d 20 and m 6.
        if (day1 < day) {
            day1 = day1 + 30;
            month1 = month1 - 1;
        }

        if (month1 < month) {


            month1 = month1 + 12;
            year1 = year1 - 1;

        }
        int d = day1 - day;
        int m = month1 - month;
        int y = year1 - year;



        // Rounding: 6 or more extra months add a year; exactly 5 months adds one only when the
        // extra days exceed 29; 0 to 4 months keep y. In the example above m is 6, so the age is y
        // + 1.
        if (m >= 6) {
            nearestAge = String.valueOf(y + 1);
        } else if (m < 6 && m != 5) {
            nearestAge = String.valueOf(y);
        } else if (m == 5 && d > 29) {
            nearestAge = String.valueOf(y + 1);
        } else if (m == 5 && d <= 29) {
            nearestAge = String.valueOf(y);
        }


    }

    /**
     * Same calculation for an AD first DOB, with today's date used as it is. For example, equal
     * day parts and month parts 9 and 4 need no borrow and give d 0 and m 5, so the age stays y.
     */
    public void ageFromAd() {
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String date = df.format(c);

        int year1 = Integer.parseInt(convertYear(date));
        int month1 = Integer.parseInt(convertMonth(date));
        int day1 = Integer.parseInt(convertDay(date));

        String year2 = convertYear(etDob.getText().toString());
        String month2 = convertMonth(etDob.getText().toString());
        String day2 = convertDay(etDob.getText().toString());

        int year = Integer.parseInt(year2);
        int month = Integer.parseInt(month2);
        int day = Integer.parseInt(day2);

        if (day1 < day) {
            day1 = day1 + 30;
            month1 = month1 - 1;
        }

        if (month1 < month) {


            month1 = month1 + 12;
            year1 = year1 - 1;

        }
        int d = day1 - day;
        int m = month1 - month;
        int y = year1 - year;


        if (m >= 6) {
            nearestAge = String.valueOf(y + 1);
        } else if (m < 6 && m != 5) {
            nearestAge = String.valueOf(y);
        } else if (m == 5 && d > 29) {
            nearestAge = String.valueOf(y + 1);
        } else if (m == 5 && d <= 29) {
            nearestAge = String.valueOf(y);
        }

    }

    /**
     * Same steps as ageFromBs for the second DOB: it reads etDob2 and writes nearestAge2, which
     * Calculate saves under age2 but does not require.
     */
    public void ageFromBs2() {
        Date c = Calendar.getInstance().getTime();

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String date = df.format(c);

        int year1 = Integer.parseInt(convertYear(date));
        int month1 = Integer.parseInt(convertMonth(date));
        int day1 = Integer.parseInt(convertDay(date));


        DateConverter dConverter = new DateConverter();
        Model converted = dConverter.getNepaliDate(year1, month1, day1);
        year1 = converted.getYear();
        month1 = converted.getMonth() + 1;
        day1 = converted.getDay();


        String year2 = convertYear(etDob2.getText().toString());
        String month2 = convertMonth(etDob2.getText().toString());
        String day2 = convertDay(etDob2.getText().toString());

        int year = Integer.parseInt(year2);
        int month = Integer.parseInt(month2);
        int day = Integer.parseInt(day2);

        if (day1 < day) {
            day1 = day1 + 30;
            month1 = month1 - 1;
        }

        if (month1 < month) {


            month1 = month1 + 12;
            year1 = year1 - 1;

        }
        int d = day1 - day;
        int m = month1 - month;
        int y = year1 - year;



        if (m >= 6) {
            nearestAge2 = String.valueOf(y + 1);
        } else if (m < 6 && m != 5) {
            nearestAge2 = String.valueOf(y);
        } else if (m == 5 && d > 29) {
            nearestAge2 = String.valueOf(y + 1);
        } else if (m == 5 && d <= 29) {
            nearestAge2 = String.valueOf(y);
        }


    }

    /**
     * Same steps as ageFromAd for the second DOB field, writing nearestAge2.
     */
    public void ageFromAd2() {
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String date = df.format(c);

        int year1 = Integer.parseInt(convertYear(date));
        int month1 = Integer.parseInt(convertMonth(date));
        int day1 = Integer.parseInt(convertDay(date));

        String year2 = convertYear(etDob2.getText().toString());
        String month2 = convertMonth(etDob2.getText().toString());
        String day2 = convertDay(etDob2.getText().toString());

        int year = Integer.parseInt(year2);
        int month = Integer.parseInt(month2);
        int day = Integer.parseInt(day2);

        if (day1 < day) {
            day1 = day1 + 30;
            month1 = month1 - 1;
        }

        if (month1 < month) {


            month1 = month1 + 12;
            year1 = year1 - 1;

        }
        int d = day1 - day;
        int m = month1 - month;
        int y = year1 - year;


        if (m >= 6) {
            nearestAge2 = String.valueOf(y + 1);
        } else if (m < 6 && m != 5) {
            nearestAge2 = String.valueOf(y);
        } else if (m == 5 && d > 29) {
            nearestAge2 = String.valueOf(y + 1);
        } else if (m == 5 && d <= 29) {
            nearestAge2 = String.valueOf(y);
        }

    }

    /**
     * Parses a yyyy-MM-dd string and formats only its day as two digits, so text ending in -7
     * gives "07", which Integer.parseInt reads as 7.
     */
    private String convertDay(String getdate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatterOut = new SimpleDateFormat("dd");
        Date date = null;
        try {
            date = formatter.parse(getdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatterOut.format(date);
    }

    /**
     * Same as convertDay for the month part; year-3-7 gives "03".
     */
    private String convertMonth(String getdate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatterOut = new SimpleDateFormat("MM");
        Date date = null;
        try {
            date = formatter.parse(getdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatterOut.format(date);
    }

    /**
     * Same as convertDay for the year part, formatted with four digits.
     */
    private String convertYear(String getdate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatterOut = new SimpleDateFormat("yyyy");
        Date date = null;
        try {
            date = formatter.parse(getdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatterOut.format(date);
    }

    /**
     * Registered on all three date pickers of both DOB dialogs; it only logs the new value under
     * the tag "value is".
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Log.i("value is", "" + newVal);
    }

}
