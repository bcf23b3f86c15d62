/*
 * Checks the agent login flow through the Agents helpers. Each test fills the agent tab of
 * LoginActivity and reads the class name of the next started screen from Robolectric's shadow
 * application. The "SessionAgent" preferences are read to see whether a login stored a session or
 * something cleared it. A forced-change account is taken through ForceChangePasswordAgent and back
 * to login before its new password is tried.
 */
package com.bradavik.guransmobileapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.StandInRule;
import com.bradavik.guransmobileapp.login.agent.Agents;
import com.bradavik.guransmobileapp.login.agent.ForceChangePasswordAgent;
import com.bradavik.guransmobileapp.login.agent.dashboard.AgentDashboard;
import com.bradavik.guransmobileapp.login.agent.hierarchyReport.AgentHierachy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import io.realm.RealmConfiguration;

@RunWith(RobolectricTestRunner.class)
public class AgentLoginTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    private static String screen(Intent intent) {
        // Only the target class is compared, so intent extras go unchecked. An intent with no
        // explicit component would throw here.
        return intent.getComponent().getClassName();
    }

    @Test
    public void rightPasswordStoresSessionAndHierarchyAndOpensDashboard() throws Exception {
        assertEquals(AgentDashboard.class.getName(), screen(Agents.login("A1001", "agent123")));
        assertEquals("Hari Prasad Example", Agents.prefs("SessionAgent").getString("name", null));
        // The default Realm configuration is opened, the store the login is expected to fill with
        // three AgentHierachy rows. deleteRealmIfMigrationNeeded resets the file on a schema
        // mismatch instead of failing.
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        assertEquals(3, realm.where(AgentHierachy.class).findAll().size());
    }

    @Test
    public void wrongPasswordShowsItsMessage() throws Exception {
        // The token is stored on its own here because login(...) would wait for a next screen that
        // a wrong password never opens.
        Agents.token();
        Agents.typeLogin("A1001", "wrong");
        StandInRule.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("UserName / Password incorrect", ShadowToast.getTextOfLatestToast());
        // No stored username means the failed attempt left no session behind.
        assertNull(Agents.prefs("SessionAgent").getString("username", null));
    }

    @Test
    public void storedSessionLogsInAgainByItself() throws Exception {
        Agents.login("A1001", "agent123");
        // A fresh LoginActivity, with the session kept from the first login, must move on to the
        // dashboard without the form being touched.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals(AgentDashboard.class.getName(), screen(Agents.next()));
    }

    @Test
    public void forcedChangeLeadsBackToLoginWhereTheNewPasswordWorks() throws Exception {
        Intent next = Agents.login("A1004", "first1004");
        assertEquals(ForceChangePasswordAgent.class.getName(), screen(next));
        // The intent that opened the change screen is passed on, so it carries whatever extras
        // login gave it.
        ForceChangePasswordAgent change = Robolectric.buildActivity(ForceChangePasswordAgent.class, next).setup().get();
        ((EditText) change.findViewById(R.id.et_old_password)).setText("first1004");
        ((EditText) change.findViewById(R.id.et_new_password)).setText("new1004");
        ((EditText) change.findViewById(R.id.et_confirm_password)).setText("new1004");
        change.findViewById(R.id.bt_change_password).performClick();
        // After the change the app goes back to LoginActivity and drops the stored username, so
        // the old session cannot log in again by itself.
        assertEquals(LoginActivity.class.getName(), screen(Agents.next()));
        assertNull(Agents.prefs("SessionAgent").getString("username", null));

        // The token from the first login is still stored. Reaching the dashboard with the new
        // password shows the server took the change.
        Agents.typeLogin("A1004", "new1004");
        assertEquals(AgentDashboard.class.getName(), screen(Agents.next()));
    }
}
