/*
 * Drives the agent's change-password screen under Robolectric. An agent session is in place first,
 * and each submission fills the three password fields, taps the button and reads the newest toast.
 * Two refusals are checked, then a change that starts the login screen and clears the stored agent
 * username.
 */
package com.bradavik.guransmobileapp.login.agent.dashboard.changePassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.StandInRule;
import com.bradavik.guransmobileapp.login.LoginActivity;
import com.bradavik.guransmobileapp.login.agent.Agents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Every call overwrites all three fields before clicking, so an earlier submission leaves
     * nothing behind. The returned text is the latest toast, so a click that shows no toast would
     * return the previous one.
     */
    private String submit(ChangePassword screen, String oldPassword, String newPassword, String confirm) {
        ((EditText) screen.findViewById(R.id.et_old_password)).setText(oldPassword);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(newPassword);
        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText(confirm);
        screen.findViewById(R.id.bt_change_password).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void refusesTheOldPasswordAndAMismatchThenChangesIt() throws Exception {
        Agents.session("A1002", "agent456");
        ChangePassword screen = Robolectric.buildActivity(ChangePassword.class).setup().get();
        // Old, new and confirm are all equal here, so the same-password rule answers first, even
        // though new and confirm also match.
        assertEquals("Old password and new password cannot be same", submit(screen, "agent456", "agent456", "agent456"));
        // new456 against new465 differs only in two swapped digits, which is still enough for the
        // mismatch message.
        assertEquals("New password and confirm password is not same", submit(screen, "agent456", "new456", "new465"));

        // The return value is ignored. Success is confirmed instead by the started login screen,
        // the toast, and the emptied username.
        submit(screen, "agent456", "new456", "new456");
        assertEquals(LoginActivity.class.getName(), Agents.next().getComponent().getClassName());
        assertEquals("Password Changed Successfully. Please login again", ShadowToast.getTextOfLatestToast());
        // A null default means the check passes whether the username key was removed or never set.
        assertNull(Agents.prefs("SessionAgent").getString("username", null));
    }
}
