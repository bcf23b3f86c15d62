/*
 * Exercises the policy holder's screens under Robolectric, with a client session stored before
 * every test. It covers the dashboard's labels, counts and menu targets, logout, password change,
 * the policy, payment history and due payment lists with their searches, the profile fields, and
 * dates under a Spanish locale or when missing. Lists are read through Customers.rows, which waits
 * for an adapter and lays the RecyclerView out before reading each row's policy number. Started
 * screens are read through Customers.next, which waits for the next started intent and consumes
 * it, so each call matches the next screen started in order.
 */
package com.bradavik.guransmobileapp.login.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.StandInRule;
import com.bradavik.guransmobileapp.login.LoginActivity;
import com.bradavik.guransmobileapp.login.agent.Agents;
import com.bradavik.guransmobileapp.login.agent.bussinessReport.BusinessReportDetails;
import com.bradavik.guransmobileapp.login.customer.customerPolicies.CustomerPolicyActivity;
import com.bradavik.guransmobileapp.login.customer.customerPolicies.CustomerPolicyAdapter;
import com.bradavik.guransmobileapp.login.customer.customerPolicies.CustomerPolicyModel;
import com.bradavik.guransmobileapp.login.customer.dashboard.CustomerDashboard;
import com.bradavik.guransmobileapp.login.customer.dashboard.changePasswordCustomer.ChangePasswordActivityCustomer;
import com.bradavik.guransmobileapp.login.customer.dashboard.customerProfile.CustomerProfileActivity;
import com.bradavik.guransmobileapp.login.customer.duePayment.DuePaymentActivity;
import com.bradavik.guransmobileapp.login.customer.duePayment.DuePaymentAdapter;
import com.bradavik.guransmobileapp.login.customer.paymentHistory.PaymentHistoryActivity;
import com.bradavik.guransmobileapp.login.customer.paymentHistory.PaymentHistoryAdapter;
import com.bradavik.guransmobileapp.login.customer.paymentHistory.PaymentHistoryModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CustomerScreensTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void logIn() throws Exception {
        // Each test starts from the same stored session: policy P10001, password client123 and
        // client C2001 in the Session preferences, after Agents' token.
        Customers.session("P10001", "client123", "C2001");
    }

    /** The dashboard the stored session logs in to by itself. */
    private CustomerDashboard dashboard() {
        // With a null policy number, login only builds LoginActivity without typing, so reaching
        // the dashboard depends on the stored session alone. The intent Customers.next returns is
        // handed to buildActivity so the dashboard is built from it.
        Customers.login(null, null);
        return Robolectric.buildActivity(CustomerDashboard.class, Customers.next()).setup().get();
    }

    @Test
    public void dashboardShowsNameAndCountsAndOpensEachScreen() {
        CustomerDashboard dashboard = dashboard();
        // Values pair by index with the fields array: the name, then 2 policies and 8 payments.
        // These match the two policy rows and the eight history rows checked elsewhere in this
        // class.
        String[] expected = {"Anil Kumar Example", "2", "POLICIES", "8", "PAYMENTS"};
        int[] fields = {R.id.tv_dashboard_name, R.id.tv_first_count, R.id.tv_first_text, R.id.tv_second_count, R.id.tv_second_text};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(expected[i], ((TextView) dashboard.findViewById(fields[i])).getText().toString());
        }
        ListView list = dashboard.findViewById(R.id.dashboard_list);
        Class<?>[] screens = {CustomerPolicyActivity.class, PaymentHistoryActivity.class, DuePaymentActivity.class,
                CustomerProfileActivity.class, ChangePasswordActivityCustomer.class};
        for (int i = 0; i < screens.length; i++) {
            // performItemClick needs a row view; getView with a null convertView builds one from
            // the adapter, and i is passed as both position and id.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            // Each click's intent is consumed here, so the screens array must stay in the list's
            // row order.
            assertEquals(screens[i].getName(), Customers.next().getComponent().getClassName());
        }
    }

    @Test
    public void logoutClearsTheSession() {
        // Back on the dashboard is expected to raise an AlertDialog, whose positive button
        // confirms the logout.
        dashboard().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the button click posted before the preferences are
        // checked.
        ShadowLooper.idleMainLooper();
        // An empty map means every key the @Before step stored is gone, not just the username.
        assertTrue(Agents.prefs("Session").getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), Customers.next().getComponent().getClassName());
    }

    @Test
    public void passwordChangeRefusesTheSamePasswordAMismatchAndAWrongOldOne() {
        ChangePasswordActivityCustomer change = Robolectric.buildActivity(ChangePasswordActivityCustomer.class).setup().get();
        // The first two refusals are asserted straight after the click with no wait, so they must
        // be shown during the click itself.
        Customers.change(change, "client123", "client123", "client123");
        assertEquals("Old password and new password cannot be same", ShadowToast.getTextOfLatestToast());
        Customers.change(change, "client123", "new2001", "other");
        assertEquals("New password and confirm password is not same", ShadowToast.getTextOfLatestToast());
        Customers.change(change, "nope", "new2001", "new2001");
        // Only the wrong old password is awaited rather than asserted at once. The username still
        // being P10001 afterwards shows the refusal left the session in place.
        StandInRule.await(() -> "Old Password Doesn't Match".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("P10001", Agents.prefs("Session").getString("username", null));
    }

    @Test
    public void passwordChangeStoresTheNewOneAndLogsOut() {
        ChangePasswordActivityCustomer change = Robolectric.buildActivity(ChangePasswordActivityCustomer.class).setup().get();
        Customers.change(change, "client123", "new2001", "new2001");
        // A successful change starts LoginActivity and empties the whole Session map.
        assertEquals(LoginActivity.class.getName(), Customers.next().getComponent().getClassName());
        assertTrue(Agents.prefs("Session").getAll().isEmpty());
        // Logging in again with new2001 and reaching the dashboard shows the new password was kept
        // where login checks it.
        Customers.login("P10001", "new2001");
        assertEquals(CustomerDashboard.class.getName(), Customers.next().getComponent().getClassName());
    }

    @Test
    public void policiesAreListedSearchedAndOpenTheirDetails() {
        CustomerPolicyActivity policies = Robolectric.buildActivity(CustomerPolicyActivity.class).setup().get();
        assertEquals(Arrays.asList("P10001", "P10002"), Customers.rows(policies));
        // search waits until the adapter holds exactly 1 item; rows then lays the list out again
        // so that single row is read.
        Customers.search(policies, "Agrim", 1);
        assertEquals(Collections.singletonList("P10002"), Customers.rows(policies));

        ((RecyclerView) policies.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BusinessReportDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("P10002", details.getStringExtra("pollicyNo"));
        assertEquals("2036-06-01", details.getStringExtra("nextDue"));
    }

    @Test
    public void paymentHistoryListsThatClientsPaymentsOnly() {
        PaymentHistoryActivity history = Robolectric.buildActivity(PaymentHistoryActivity.class).setup().get();
        // Order matters: seven P10001 payments come before the single P10002 one, eight rows in
        // all.
        assertEquals(Arrays.asList("P10001", "P10001", "P10001", "P10001", "P10001", "P10001", "P10001", "P10002"),
                Customers.rows(history));
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Row 0's date is read from the client_doc view and expected as yyyy-MM-dd.
        assertEquals("2018-03-15", ((TextView) list.getChildAt(0).findViewById(R.id.client_doc)).getText().toString());
    }

    @Test
    public void duePaymentsAreSearchedWithACapitalLetter() {
        DuePaymentActivity due = Robolectric.buildActivity(DuePaymentActivity.class).setup().get();
        assertEquals(Arrays.asList("P10001", "P10002"), Customers.rows(due));
        // The capitalised query Agrim narrows the two due rows to P10002, as it does on the policy
        // list.
        Customers.search(due, "Agrim", 1);
        assertEquals(Collections.singletonList("P10002"), Customers.rows(due));
    }

    @Test
    public void profileShowsTheClientsFields() {
        CustomerProfileActivity profile = Robolectric.buildActivity(CustomerProfileActivity.class).setup().get();
        TextView id = profile.findViewById(R.id.tv_id);
        // Waits until tv_id has any text, then reads all five fields, so they are expected to be
        // filled by the time the client id shows.
        StandInRule.await(() -> id.getText().length() > 0);
        String[] expected = {"Anil Example", "P10001", "1985-03-15", "9811000201", "C2001"};
        int[] fields = {R.id.tv_name, R.id.tv_policy_no, R.id.tv_dob, R.id.tv_mobile_no, R.id.tv_id};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(expected[i], ((TextView) profile.findViewById(fields[i])).getText().toString());
        }
    }

    @Test
    public void searchesSwapTheRowsOnlyWhenTheScreenPublishesThem() {
        CustomerPolicyActivity policies = Robolectric.buildActivity(CustomerPolicyActivity.class).setup().get();
        // Called only to wait for the adapter and lay the list out before filtering.
        Customers.rows(policies);
        // The list, the query Agrim and the numbers 2 and 1 are passed on. The numbers match the
        // two rows before and the one row after that search elsewhere in this class. This test
        // asserts nothing itself, so its checks are in that call.
        Agents.filterAndPublish(policies.findViewById(R.id.recycler_view), "Agrim", 2, 1);
        DuePaymentActivity due = Robolectric.buildActivity(DuePaymentActivity.class).setup().get();
        Customers.rows(due);
        Agents.filterAndPublish(due.findViewById(R.id.recycler_view), "Agrim", 2, 1);
    }

    @Test
    @Config(qualifiers = "es")
    public void datesAreReadUnderALocaleWithOtherAmPmMarkers() {
        DuePaymentActivity due = Robolectric.buildActivity(DuePaymentActivity.class).setup().get();
        assertEquals(Arrays.asList("P10001", "P10002"), Customers.rows(due));
        RecyclerView dueList = due.findViewById(R.id.recycler_view);
        assertEquals("2025-03-15", ((TextView) dueList.getChildAt(0).findViewById(R.id.client_doc)).getText().toString());

        PaymentHistoryActivity history = Robolectric.buildActivity(PaymentHistoryActivity.class).setup().get();
        Customers.rows(history);
        RecyclerView historyList = history.findViewById(R.id.recycler_view);
        assertEquals("2018-03-15", ((TextView) historyList.getChildAt(0).findViewById(R.id.client_doc)).getText().toString());

        CustomerPolicyActivity policies = Robolectric.buildActivity(CustomerPolicyActivity.class).setup().get();
        Customers.rows(policies);
        ((RecyclerView) policies.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        assertEquals("2036-06-01", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("nextDue"));
    }

    @Test
    public void aPaymentWithoutAPaidDateShowsItBlank() {
        PaymentHistoryActivity history = Robolectric.buildActivity(PaymentHistoryActivity.class).setup().get();
        // The screen's own rows load first. The adapter is then replaced with one holding a single
        // payment that has only a policy number set.
        Customers.rows(history);
        PaymentHistoryModel unpaid = new PaymentHistoryModel();
        unpaid.setPolicyNumber("P10001");
        RecyclerView list = history.findViewById(R.id.recycler_view);
        list.setAdapter(new PaymentHistoryAdapter(Collections.singletonList(unpaid), R.layout.agent_business_report_list, history.getApplicationContext()));
        assertEquals(Collections.singletonList("P10001"), Customers.rows(history));
        // A payment with no paid date must render as an empty string in the date view.
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.client_doc)).getText().toString());
    }

    @Test
    public void aPolicyWithoutANextDueDateShowsItBlank() {
        // One model with only a policy number set is reused. It is given to both the due list and
        // the policy list through setAdapter, after each screen's own rows have loaded.
        CustomerPolicyModel noDue = new CustomerPolicyModel();
        noDue.setPolicyNumber("P10009");
        DuePaymentActivity due = Robolectric.buildActivity(DuePaymentActivity.class).setup().get();
        Customers.rows(due);
        RecyclerView dueList = due.findViewById(R.id.recycler_view);
        dueList.setAdapter(new DuePaymentAdapter(Collections.singletonList(noDue), R.layout.agent_business_report_list, due.getApplicationContext()));
        assertEquals(Collections.singletonList("P10009"), Customers.rows(due));
        // A missing next due date shows as an empty string in the due row.
        assertEquals("", ((TextView) dueList.getChildAt(0).findViewById(R.id.client_doc)).getText().toString());

        CustomerPolicyActivity policies = Robolectric.buildActivity(CustomerPolicyActivity.class).setup().get();
        Customers.rows(policies);
        RecyclerView list = policies.findViewById(R.id.recycler_view);
        list.setAdapter(new CustomerPolicyAdapter(Collections.singletonList(noDue), R.layout.agent_business_report_list, policies.getApplicationContext()));
        assertEquals(Collections.singletonList("P10009"), Customers.rows(policies));
        list.getChildAt(0).performClick();
        // The same missing date must reach the details screen as an empty nextDue extra.
        assertEquals("", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("nextDue"));
    }
}
