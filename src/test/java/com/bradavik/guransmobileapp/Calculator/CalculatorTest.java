/*
 * Robolectric tests of the premium calculator and its result screen. setUp writes five plans into
 * the default Realm and only then builds CalculatorAcivity, so the activity finds them when it
 * starts. The helpers act like a user: pick opens a field's list dialog and taps an entry by its
 * label, fill chooses plan, age, term and sum in that order, pickAdDob confirms a Gregorian date
 * of birth, and calculate presses Calculate, checks that ResultActivity was started, and builds it
 * from that intent. The tests then compare the exact premium lines, the toasts shown, the term
 * lists offered and the calculator's fields.
 */
package com.bradavik.guransmobileapp.Calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bradavik.guransmobileapp.R;
import com.hornet.dateconverter.DateConverter;
import com.hornet.dateconverter.Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * A new activity and a freshly seeded Realm are set up for every test, so no state carries over
 * between tests through these fields.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * Assigned in setUp and used by every helper; each test drives this one instance.
     */
    private CalculatorAcivity calc;

    @Before
    public void setUp() {
        // Stored the way MainActivity.fetchPlan stores the server's plans.
        Realm.init(RuntimeEnvironment.getApplication());
        // Realm.init must run before getInstance; this is the same default configuration that
        // MainActivityTest.storedPlans reads.
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        // createObject works only inside a write transaction, and the commit must come before the
        // activity is built so that the plans can be seen when it loads.
        realm.beginTransaction();
        plan(realm, "10", "Surakshit Jeevan", "10000000", "18", "55", "5", "25", "70");
        plan(realm, "14", "Bal Surakshya Jeevan Bima", "5000000", "0", "15", "10", "30", "30");
        plan(realm, "18", "Agrim Single Premium", "2500000", "18", "60", "10", "20", "75");
        plan(realm, "11", "Savings Plus", "5000000", "18", "50", "5", "20", "65");
        plan(realm, "17", "Family Protection", "5000000", "18", "50", "5", "20", "70");
        realm.commitTransaction();
        realm.close();
        // setup runs create, start and resume, so the plan list is ready before any helper clicks.
        calc = Robolectric.buildActivity(CalculatorAcivity.class).setup().get();
    }

    /**
     * Every plan gets the same minimum sum of 100000; plan 14's maximum of 5000000 is why 6000000
     * gives the range message in inputMistakesShowMessagesAndOpenNoResult.
     */
    private static void plan(Realm realm, String id, String title, String maxSum, String minAge, String maxAge, String minTerm, String maxTerm, String maturity) {
        PlanModel p = realm.createObject(PlanModel.class);
        p.setId(id);
        p.setTitle(title);
        p.setMinSumAssured("100000");
        p.setMaxSumAssured(maxSum);
        p.setMinAgeAtEntry(minAge);
        p.setMaxAgeAtEntry(maxAge);
        p.setMinTerm(minTerm);
        p.setMaxTerm(maxTerm);
        p.setMaxAgeAtMaturity(maturity);
    }

    private void pick(int field, String item) {
        calc.findViewById(field).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The entry is found by its text, not by its position, so the label must match the dialog
        // entry exactly.
        dialog.clickOnItem(Arrays.asList(dialog.getItems()).indexOf(item));
    }

    private void fill(String plan, String age, String term, String sum) {
        pick(R.id.et_plan, plan);
        // bt_age is clicked before et_age so that age is chosen from a list; the tests that use a
        // date of birth click bt_dob or a date field instead.
        calc.findViewById(R.id.bt_age).performClick();
        pick(R.id.et_age, age);
        pick(R.id.et_term, term);
        ((TextView) calc.findViewById(R.id.et_sum_assured)).setText(sum);
    }

    /**
     * Keeping today's month and day makes the age exactly yearsAgo, for example 35 for the
     * proposer in the child plan tests.
     */
    private void pickAdDob(int field, int yearsAgo) {
        calc.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH and DatePickerDialog.updateDate both count months from zero, so the month
        // is passed unchanged.
        dialog.updateDate(c.get(Calendar.YEAR) - yearsAgo, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the OK click before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calculates and opens the result screen that Calculate starts. */
    private ResultActivity calculate() {
        calc.findViewById(R.id.bt_calculate).performClick();
        // getNextStartedActivity removes the intent it returns, so a later check sees only
        // activities started after this point.
        Intent started = shadowOf(calc).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
        // Building from the started intent gives the result screen the extras that the calculator
        // put in it.
        return Robolectric.buildActivity(ResultActivity.class, started).setup().get();
    }

    private static String text(ResultActivity result, int id) {
        return ((TextView) result.findViewById(id)).getText().toString();
    }

    @Test
    public void premiumPerPaymentMode() {
        // Plan 10, age 30, term 20: rate 59, less 1 for the 500000-999999 band = 58, so the basic
        // premium is 500000 * 58 / 1000 = 29000; ADB at 1 per thousand adds 500 a year.
        fill("Surakshit Jeevan", "30", "20", "500000");
        ((View) calc.findViewById(R.id.cb_adb)).performClick();
        // The expected strings keep the screen's leading space and padding, and show the rounded
        // rupee figure, for example 2579.17 as 2579.
        ResultActivity result = calculate();
        // Half-yearly: 14500 less 1% = 14355, + 250 = 14605.
        assertEquals(" Half Yearly = Rs.14605", text(result, R.id.basic_prem_h));
        // Quarterly, no discount or loading: 29500 / 4 = 7375.
        assertEquals(" Quarterly   = Rs.7375", text(result, R.id.basic_prem_q));
        // Monthly: 2416.67 plus 5% = 2537.50, + 41.67 = 2579.17.
        assertEquals(" Monthly      = Rs.2579", text(result, R.id.basic_prem_m));
        // Yearly: 29000 less 2% = 28420, + 500 = 28920.
        assertEquals(" Yearly       = Rs.28920", text(result, R.id.basic_prem_y));
    }

    @Test
    public void childPlanMonthlyAddsWholePwb() {
        // Plan 14, child 10, proposer 35, term 15: rate 62 - 1 = 61, basic 30500. MIB at 5.5 per
        // thousand is 2750 a year; PWB is 3% of the mode premium.
        fill("Bal Surakshya Jeevan Bima", "10", "15", "500000");
        // et_dob2 sets the proposer's date of birth, which the child plan needs in addition to the
        // child's age picked by fill.
        pickAdDob(R.id.et_dob2, 35);
        ((View) calc.findViewById(R.id.cb_pwb)).performClick();
        ResultActivity result = calculate();
        // 30500 / 12 = 2541.67, + 3% = 2617.92, + 5% loading = 2748.81, + 2750 / 12 = 2977.98.
        assertEquals(" Monthly      = Rs.2978", text(result, R.id.basic_prem_m));
    }

    @Test
    public void bsDateOfBirthGivesConverterAge() {
        Calendar c = Calendar.getInstance();
        // The converter takes a month counted from one, hence the +1 on Calendar.MONTH; the month
        // it returns is also shifted by one before use.
        Model today = new DateConverter().getNepaliDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        int month = today.getMonth() + 1;
        // Born on the 1st, six months before this Nepali month, 30 years back: 30 years and 6
        // months rounds up to 31.
        int year = month > 6 ? today.getYear() - 30 : today.getYear() - 31;
        ((View) calc.findViewById(R.id.rb_dobBS)).performClick();
        calc.findViewById(R.id.et_dob).performClick();
        // The BS date of birth is picked in a custom dialog with three number pickers for year,
        // month and day; button1 confirms the date.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.numberPicker1)).setValue(year);
        ((NumberPicker) dialog.findViewById(R.id.numberPicker2)).setValue(month > 6 ? month - 6 : month + 6);
        ((NumberPicker) dialog.findViewById(R.id.numberPicker3)).setValue(1);
        dialog.findViewById(R.id.button1).performClick();
        // nearestAge is read straight from the activity's field, as a String.
        assertEquals("31", calc.nearestAge);
    }

    @Test
    public void inputMistakesShowMessagesAndOpenNoResult() {
        // An empty sum is the first mistake; the plan, age and term are valid.
        fill("Bal Surakshya Jeevan Bima", "10", "15", "");
        calc.findViewById(R.id.bt_calculate).performClick();
        assertEquals("fill up all the values", ShadowToast.getTextOfLatestToast());

        ((TextView) calc.findViewById(R.id.et_sum_assured)).setText("6000000");
        calc.findViewById(R.id.bt_calculate).performClick();
        // showedToast searches every toast shown so far, not only the latest one.
        assertTrue(ShadowToast.showedToast("Please enter the etSum in the range of 100000.0-5000000.0"));

        ((TextView) calc.findViewById(R.id.et_sum_assured)).setText("500000");
        calc.findViewById(R.id.bt_dob).performClick();
        // Born 20 years ago is past plan 14's maximum entry age of 15, so the date of birth is
        // refused.
        pickAdDob(R.id.et_dob, 20);
        calc.findViewById(R.id.bt_calculate).performClick();
        assertEquals("Please enter valid DOB", ShadowToast.getTextOfLatestToast());
        // None of the three attempts above started the result screen.
        assertNull(shadowOf(calc).getNextStartedActivity());
    }

    @Test
    public void noRateRowShowsNotFound() {
        // Age 31 with term 20 finds no rate row, unlike age 30 in premiumPerPaymentMode; the
        // result screen still opens, shows a toast and hides the yearly line.
        fill("Surakshit Jeevan", "31", "20", "500000");
        ResultActivity result = calculate();
        assertEquals("Valid Information not found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, result.findViewById(R.id.basic_prem_y).getVisibility());
    }

    @Test
    public void childPlanQuarterlyWithoutModeRowsAddsPwb() {
        // As above, but plan 14 has no quarterly discount or loading: (30500 + 2750) / 4 =
        // 8312.50, + 3% of 30500 / 4 = 228.75, gives 8541.25.
        fill("Bal Surakshya Jeevan Bima", "10", "15", "500000");
        // The same proposer as in childPlanMonthlyAddsWholePwb, so the basic premium is again
        // 30500.
        pickAdDob(R.id.et_dob2, 35);
        ((View) calc.findViewById(R.id.cb_pwb)).performClick();
        ResultActivity result = calculate();
        assertEquals(" Quarterly   = Rs.8541", text(result, R.id.basic_prem_q));
    }

    @Test
    public void newPlanNeedsItsAgeChosenAgain() {
        // After a full fill, changing the plan clears the age; picking the first plan again does
        // not bring it back, and a new term alone still leaves the date of birth invalid.
        fill("Surakshit Jeevan", "30", "20", "500000");
        pick(R.id.et_plan, "Bal Surakshya Jeevan Bima");
        pick(R.id.et_plan, "Surakshit Jeevan");
        pick(R.id.et_term, "20");
        calc.findViewById(R.id.bt_calculate).performClick();
        assertEquals("Please enter valid DOB", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(calc).getNextStartedActivity());
    }

    @Test
    public void newPlanDropsPayingTermOfPlanBefore() {
        // A paying term of 1 is chosen on the single premium plan before fill switches to plan 10.
        pick(R.id.et_plan, "Agrim Single Premium");
        pick(R.id.et_paying_term, "1");
        fill("Surakshit Jeevan", "30", "20", "500000");
        ResultActivity result = calculate();
        // Paid over the whole term: 29000 less 2%, with the instalment modes shown.
        assertEquals(" Yearly       = Rs.28420", text(result, R.id.basic_prem_y));
        // A visible half-yearly line shows that the premium is paid in instalments over the term,
        // not as a single payment.
        assertEquals(View.VISIBLE, result.findViewById(R.id.basic_prem_h).getVisibility());
    }

    @Test
    public void maturityLimitedTermsStayWithinPlanMaximum() {
        // Age 30 and maturity 65 would allow 35 years, but the plan's terms run 5 to 20.
        pick(R.id.et_plan, "Savings Plus");
        calc.findViewById(R.id.bt_age).performClick();
        pick(R.id.et_age, "30");
        calc.findViewById(R.id.et_term).performClick();
        CharSequence[] terms = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        // Terms 5 to 20 inclusive make 16 entries, with 20 last.
        assertEquals(16, terms.length);
        assertEquals("20", terms[15].toString());
    }

    @Test
    public void dateOfBirthPastMaturityOffersNoTerm() {
        // Born 25 years ago: maturity 30 leaves 5 years, less than the 10-year minimum term.
        pick(R.id.et_plan, "Bal Surakshya Jeevan Bima");
        // et_dob is clicked directly here, without bt_dob first.
        pickAdDob(R.id.et_dob, 25);
        calc.findViewById(R.id.et_term).performClick();
        // An empty term list means no term can be chosen at all for this date of birth.
        assertEquals(0, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
    }

    @Test
    public void ciTickedOnPlan17IsSent() {
        pick(R.id.et_plan, "Family Protection");
        ((View) calc.findViewById(R.id.cb_adb)).performClick();
        ((View) calc.findViewById(R.id.cb_ci)).performClick();
        // With ADB ticked first, CI can be ticked on plan 17, and the activity records it as the
        // string "CI".
        assertEquals("CI", calc.ci);
    }

    @Test
    public void ciWaitsForAdbOrPwb() {
        View ci = calc.findViewById(R.id.cb_ci);
        pick(R.id.et_plan, "Surakshit Jeevan");
        // On plan 10, CI cannot be clicked until ADB is ticked.
        assertFalse(ci.isClickable());
        ((View) calc.findViewById(R.id.cb_adb)).performClick();
        assertTrue(ci.isClickable());
        // Plan 17 does not lock CI, whatever the plan before left.
        pick(R.id.et_plan, "Family Protection");
        assertTrue(ci.isClickable());
    }

    @Test
    public void calculateNeedsTermAndSum() {
        pick(R.id.et_plan, "Surakshit Jeevan");
        calc.findViewById(R.id.bt_age).performClick();
        pick(R.id.et_age, "30");
        ((TextView) calc.findViewById(R.id.et_sum_assured)).setText("500000");
        calc.findViewById(R.id.bt_calculate).performClick();
        assertEquals("fill up all the values", ShadowToast.getTextOfLatestToast());
        // A missing term blocks the calculation just as a missing sum does.
        assertNull(shadowOf(calc).getNextStartedActivity());

        // A sum entered for an earlier calculation and then cleared.
        pick(R.id.et_term, "20");
        // This calculation succeeds and uses up its started intent, so the null check below only
        // concerns the second press.
        calculate();
        ((TextView) calc.findViewById(R.id.et_sum_assured)).setText("");
        calc.findViewById(R.id.bt_calculate).performClick();
        assertNull(shadowOf(calc).getNextStartedActivity());
    }
}
