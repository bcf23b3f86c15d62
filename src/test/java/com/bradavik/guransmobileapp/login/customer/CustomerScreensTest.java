package com.bradavik.guransmobileapp.login.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.StandInRule;
import com.bradavik.guransmobileapp.login.agent.bussinessReport.BusinessReportDetails;
import com.bradavik.guransmobileapp.login.customer.customerPolicies.CustomerPolicyActivity;
import com.bradavik.guransmobileapp.login.customer.dashboard.customerProfile.CustomerProfileActivity;
import com.bradavik.guransmobileapp.login.customer.duePayment.DuePaymentActivity;
import com.bradavik.guransmobileapp.login.customer.paymentHistory.PaymentHistoryActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CustomerScreensTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void logIn() throws Exception {
        Customers.session("P10001", "client123", "C2001");
    }

    @Test
    public void policiesAreListedSearchedAndOpenTheirDetails() {
        CustomerPolicyActivity policies = Robolectric.buildActivity(CustomerPolicyActivity.class).setup().get();
        assertEquals(Arrays.asList("P10001", "P10002"), Customers.rows(policies));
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
        assertEquals(Arrays.asList("P10001", "P10001", "P10001", "P10001", "P10001", "P10001", "P10001", "P10002"),
                Customers.rows(history));
        RecyclerView list = history.findViewById(R.id.recycler_view);
        assertEquals("2018-03-15", ((TextView) list.getChildAt(0).findViewById(R.id.client_doc)).getText().toString());
    }

    @Test
    public void duePaymentsAreSearchedWithACapitalLetter() {
        DuePaymentActivity due = Robolectric.buildActivity(DuePaymentActivity.class).setup().get();
        assertEquals(Arrays.asList("P10001", "P10002"), Customers.rows(due));
        Customers.search(due, "Agrim", 1);
        assertEquals(Collections.singletonList("P10002"), Customers.rows(due));
    }

    @Test
    public void profileShowsTheClientsFields() {
        CustomerProfileActivity profile = Robolectric.buildActivity(CustomerProfileActivity.class).setup().get();
        TextView id = profile.findViewById(R.id.tv_id);
        StandInRule.await(() -> id.getText().length() > 0);
        String[] expected = {"Anil Example", "P10001", "1985-03-15", "9811000201", "C2001"};
        int[] fields = {R.id.tv_name, R.id.tv_policy_no, R.id.tv_dob, R.id.tv_mobile_no, R.id.tv_id};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(expected[i], ((TextView) profile.findViewById(fields[i])).getText().toString());
        }
    }
}
