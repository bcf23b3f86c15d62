/*
 * Checks the agent's three report screens, business, commission and pending policies, with a
 * session stored by Agents.session. Reports load when the search button is tapped. Dates are set
 * through the DatePickerDialog a date field opens, and text searches go through the action bar's
 * SearchView. Agents.shownRows counts rows after a layout pass and skips views the adapter hides
 * or sizes to zero. Tapping the first row gives the intent for a details screen whose fields are
 * then read, and reflective filtering checks that counts change only on publish.
 */
package com.bradavik.guransmobileapp.login.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.StandInRule;
import com.bradavik.guransmobileapp.login.agent.bussinessReport.BusinessReportActivity;
import com.bradavik.guransmobileapp.login.agent.bussinessReport.BusinessReportDetails;
import com.bradavik.guransmobileapp.login.agent.commisionReport.ComissionReportActivity;
import com.bradavik.guransmobileapp.login.agent.commisionReport.CommissionReportDetails;
import com.bradavik.guransmobileapp.login.agent.pendingPolicies.PendingPoliciesActivity;
import com.bradavik.guransmobileapp.login.agent.pendingPolicies.PendingPolicyDetails;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AgentReportsTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /** Taps the search button and waits for the list the answer brings. */
    private RecyclerView searchButton(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter from before the tap is kept so the wait can tell a new answer from the list
        // already shown. This relies on each answer setting a new adapter instance.
        RecyclerView.Adapter<?> before = list.getAdapter();
        activity.findViewById(R.id.bt_search).performClick();
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter() != before);
        return list;
    }

    /**
     * The month is zero-based, as updateDate takes it, so 2020, 0, 1 is 1 January 2020. Clicking
     * the positive button applies the date, and idling the main looper runs what that click
     * posted.
     */
    private void pickDate(Activity activity, int field, int year, int month, int day) {
        activity.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Intent tapFirstRow(RecyclerView list) {
        // Called only for its layout pass, which creates the child views. Child 0 is then tapped
        // without checking that it is shown, and the intent it starts is returned.
        Agents.shownRows(list);
        list.getChildAt(0).performClick();
        return Agents.next();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void businessReportListsTheAgentsRowsNarrowedByDateAndSearch() throws Exception {
        Agents.session("A1001", "agent123");
        BusinessReportActivity activity = Robolectric.buildActivity(BusinessReportActivity.class).setup().get();
        // With no dates picked, all three of the agent's business rows are listed.
        assertEquals(3, Agents.shownRows(searchButton(activity)));

        // Starting from 1 January 2020 leaves two of the three rows.
        pickDate(activity, R.id.from_date, 2020, 0, 1);
        RecyclerView list = searchButton(activity);
        assertEquals(2, Agents.shownRows(list));

        // a client's capitalised name finds a policy out of range, held but not shown; the policy
        // number as shown then finds one in range, which may reuse that hidden row's view
        Agents.search(activity, "Suman");
        StandInRule.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, Agents.shownRows(list));
        Agents.search(activity, "P10003");
        // Waits on the shown rows rather than the item count, because the count is already 1 from
        // the previous search.
        StandInRule.await(() -> Agents.shownRows(list) == 1);
        Intent details = tapFirstRow(list);
        BusinessReportDetails screen = Robolectric.buildActivity(BusinessReportDetails.class, details).setup().get();
        assertEquals("P10003", text(screen, R.id.tv_policy_no));
        assertEquals("08/01/2023", text(screen, R.id.tv_last_paid));
    }

    @Test
    public void commissionReportListsTheAgentsRowsNarrowedByDateAndSearch() throws Exception {
        Agents.session("A1001", "agent123");
        ComissionReportActivity activity = Robolectric.buildActivity(ComissionReportActivity.class).setup().get();
        // With no dates picked, all three commission rows are listed.
        assertEquals(3, Agents.shownRows(searchButton(activity)));

        // Month 11 is December, so the range ends on 31 December 2023 and one row drops out.
        pickDate(activity, R.id.to_date, 2023, 11, 31);
        RecyclerView list = searchButton(activity);
        assertEquals(2, Agents.shownRows(list));

        // a client whose policy is out of range, then one in range in a row that may reuse its view
        Agents.search(activity, "Anil");
        StandInRule.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, Agents.shownRows(list));
        Agents.search(activity, "Surakshit");
        // The count is already 1 from the "Anil" search, so only the shown rows tell the new match
        // apart.
        StandInRule.await(() -> Agents.shownRows(list) == 1);
        Intent details = tapFirstRow(list);
        CommissionReportDetails screen = Robolectric.buildActivity(CommissionReportDetails.class, details).setup().get();
        assertEquals("P10005", text(screen, R.id.tv_policy_no));
        assertEquals("Rs.5125.00", text(screen, R.id.tv_term));
    }

    @Test
    public void pendingPoliciesAreListedAgainOnRefreshAndSearched() throws Exception {
        Agents.session("A1001", "agent123");
        PendingPoliciesActivity activity = Robolectric.buildActivity(PendingPoliciesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Pending policies load on opening, without the search button, and the adapter holds two
        // items.
        StandInRule.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());

        pickDate(activity, R.id.from_date, 2020, 0, 1);
        // The field shows the date without zero padding and with the zero-based month moved up by
        // one.
        assertEquals("1/1/2020", ((EditText) activity.findViewById(R.id.from_date)).getText().toString());
        // Searching from 2020 on keeps both pending items.
        assertEquals(2, searchButton(activity).getAdapter().getItemCount());

        Agents.search(activity, "P10003");
        StandInRule.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void reportSearchesSwapTheRowsOnlyWhenTheScreenPublishesThem() throws Exception {
        Agents.session("A1001", "agent123");
        PendingPoliciesActivity pending = Robolectric.buildActivity(PendingPoliciesActivity.class).setup().get();
        RecyclerView pendingList = pending.findViewById(R.id.recycler_view);
        StandInRule.await(() -> pendingList.getAdapter() != null);
        // Each call checks that the count stays at the first number after filtering and becomes
        // the second only on publish. The lower-case "suman" and "anil" also need the business and
        // commission filters to ignore case.
        Agents.filterAndPublish(pendingList, "P10003", 2, 1);
        // The business and commission screens hold no list until their search button is tapped, so
        // searchButton comes first.
        Agents.filterAndPublish(searchButton(Robolectric.buildActivity(BusinessReportActivity.class).setup().get()), "suman", 3, 1);
        Agents.filterAndPublish(searchButton(Robolectric.buildActivity(ComissionReportActivity.class).setup().get()), "anil", 3, 1);
    }

    @Test
    public void pendingPoliciesSearchWhenTheServerGaveNoListDoesNothing() throws Exception {
        Agents.session("A1001", "agent123");
        // a token the server no longer knows, so it answers with no list
        Agents.prefs("Token").edit().putString("token", "expired").commit();
        PendingPoliciesActivity activity = Robolectric.buildActivity(PendingPoliciesActivity.class).setup().get();
        // Waiting for the "No response" toast makes sure the failed load has finished before
        // searching.
        StandInRule.await(() -> "No response".equals(ShadowToast.getTextOfLatestToast()));
        Agents.search(activity, "P10003");
        // Idling lets anything the search posted run. Since the list still has no adapter, the
        // search changed nothing.
        ShadowLooper.idleMainLooper();
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void pendingPoliciesShowTheDeadlineOnADeviceWithOtherAmPmWords() throws Exception {
        // The device locale is saved and put back in finally so later tests keep it. Korean gives
        // other AM/PM words, and the dates must still come out right.
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.KOREA);
        try {
            Agents.session("A1001", "agent123");
            PendingPoliciesActivity activity = Robolectric.buildActivity(PendingPoliciesActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            StandInRule.await(() -> list.getAdapter() != null);
            // Taking the details intent first also lays the list out, so row 0 exists for the next
            // check.
            Intent details = tapFirstRow(list);
            // The row shows the deadline day first, while the details screen shows the same date
            // as year-month-day.
            assertEquals("15/03/2025", ((TextView) list.getChildAt(0).findViewById(R.id.client_doc)).getText().toString());
            PendingPolicyDetails screen = Robolectric.buildActivity(PendingPolicyDetails.class, details).setup().get();
            assertEquals("2025-03-15", text(screen, R.id.tv_last_paid));
        } finally {
            Locale.setDefault(device);
        }
    }
}
