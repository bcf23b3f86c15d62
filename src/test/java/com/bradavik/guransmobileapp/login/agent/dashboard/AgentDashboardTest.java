/*
 * Checks the agent dashboard opened from the intent a real login produces through Agents.login,
 * which stores a token first. Before each test Glide is set to answer only from its cache, and it
 * is torn down after, so the profile picture causes no network call. The tests read the name and
 * counts, and open the floating button's menu to tap its profile and logout rows. They also
 * recreate the activity to check that a menu opened before a rotation is closed by the next tap.
 */
package com.bradavik.guransmobileapp.login.agent.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.StandInRule;
import com.bradavik.guransmobileapp.login.LoginActivity;
import com.bradavik.guransmobileapp.login.agent.Agents;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AgentDashboardTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /** The dashboard's picture is on an outside host: Glide answers from its cache only. */
    @Before
    public void noOutsidePictures() {
        // Glide.init sets up the global instance for the test. With onlyRetrieveFromCache, a
        // request with nothing cached fails instead of going out.
        Glide.init(RuntimeEnvironment.getApplication(),
                new GlideBuilder().setDefaultRequestOptions(new RequestOptions().onlyRetrieveFromCache(true)));
    }

    @After
    public void resetGlide() {
        // Dropping the instance lets the next test's init start fresh.
        Glide.tearDown();
    }

    private AgentDashboard dashboard(String code, String password) throws Exception {
        // The dashboard is built from the intent login started, so it gets whatever extras login
        // put there.
        return Robolectric.buildActivity(AgentDashboard.class, Agents.login(code, password)).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the fab's menu and taps one of its rows. */
    private void menu(AgentDashboard dashboard, int position) {
        dashboard.findViewById(R.id.fab).performClick();
        // Idling lets the menu the fab opens be added before it is looked up.
        ShadowLooper.idleMainLooper();
        ListView menu = dashboard.findViewById(R.id.dash_list);
        // performItemClick needs the row's view. getView with no view to reuse builds one for the
        // position, and the position also serves as the id.
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
    }

    @Test
    public void showsTheAgentsNameAndCounts() throws Exception {
        AgentDashboard dashboard = dashboard("A1003", "agent789");
        assertEquals("Bikash  Demo", text(dashboard, R.id.tv_dashboard_name));
        assertEquals("1 BUSINESS", text(dashboard, R.id.tv_first_count) + " " + text(dashboard, R.id.tv_first_text));
        assertEquals("0 AGENTS", text(dashboard, R.id.tv_second_count) + " " + text(dashboard, R.id.tv_second_text));
        // drawn in white (the dark overlay's text alpha aside) on the pager's dark green
        assertEquals(0xFFFFFF, ((TextView) dashboard.findViewById(R.id.tv_dashboard_name)).getCurrentTextColor() & 0xFFFFFF);
    }

    @Test
    public void profileFromTheMenuShowsTheAgentsFields() throws Exception {
        // Row 1 of the fab menu opens the profile. The logout test below uses row 3.
        menu(dashboard("A1001", "agent123"), 1);
        AgentProfileActivity profile = Robolectric.buildActivity(AgentProfileActivity.class, Agents.next()).setup().get();
        // Values pair with the field ids below by index, and the date of birth is month first.
        String[] expected = {"Hari Prasad Example", "LIC-5001", "07/21/1980", "A1001", "hari.agent@example.com", "Ward 5, Kathmandu", "01"};
        int[] fields = {R.id.tv_name, R.id.tv_license_no, R.id.tv_dob, R.id.tv_agent_code, R.id.tv_email, R.id.tv_address, R.id.tv_branch_code};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(expected[i], text(profile, fields[i]));
        }
    }

    @Test
    public void logoutFromTheMenuClearsTheSession() throws Exception {
        menu(dashboard("A1001", "agent123"), 3);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout asks for confirmation. The positive button confirms, and idling runs what that
        // click posted.
        ShadowLooper.idleMainLooper();
        // Every key of the agent session is gone, not only the username.
        assertTrue(Agents.prefs("SessionAgent").getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), Agents.next().getComponent().getClassName());
    }

    @Test
    public void fabClosesTheMenuItOpenedBeforeARotation() throws Exception {
        // The controller is kept so the same activity can be recreated the way a rotation would.
        ActivityController<AgentDashboard> controller = Robolectric.buildActivity(AgentDashboard.class, Agents.login("A1001", "agent123")).setup();
        controller.get().findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        // recreate() replaces the instance, so whatever marks the menu as open must come through
        // the saved state.
        AgentDashboard dashboard = controller.recreate().get();
        dashboard.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        // No dash_list left in the view tree means the tap closed the menu rather than opening a
        // second one.
        assertNull(dashboard.findViewById(R.id.dash_list));
    }
}
