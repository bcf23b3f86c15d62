package com.bradavik.guransmobileapp.login.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.StandInRule;
import com.bradavik.guransmobileapp.login.LoginActivity;
import com.bradavik.guransmobileapp.login.agent.Agents;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** What the policy holder's tests share (besides Agents' token, prefs and search). */
public final class Customers {
    private Customers() {
    }

    /** Token and the session login stores for a client. */
    public static void session(String policyNo, String password, String clientId) throws Exception {
        Agents.token();
        Agents.prefs("Session").edit().putString("username", policyNo).putString("password", password)
                .putString("clientId", clientId).commit();
    }

    /** Opens the login screen; with a policy number, types it and the password into the policy holder's tab. */
    public static void login(String policyNo, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (policyNo != null) {
            ((EditText) login.findViewById(R.id.userid)).setText(policyNo);
            ((EditText) login.findViewById(R.id.user_pass)).setText(password);
            login.findViewById(R.id.policy_login).performClick();
        }
    }

    /** Waits for the next screen the app starts and returns its intent. */
    public static Intent next() {
        StandInRule.await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Types the three fields of a change password screen and taps its button. */
    public static void change(Activity screen, String oldPassword, String newPassword, String confirm) {
        ((EditText) screen.findViewById(R.id.et_old_password)).setText(oldPassword);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(newPassword);
        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText(confirm);
        screen.findViewById(R.id.bt_change_password).performClick();
    }

    /** Waits for the list, lays it out and returns the policy number of each row. */
    public static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        StandInRule.await(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.client_policy_num)).getText().toString());
        }
        return shown;
    }

    /** Types into the search box and waits until the list holds that many rows. */
    public static void search(Activity activity, String text, int rows) {
        Agents.search(activity, text);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        StandInRule.await(() -> list.getAdapter().getItemCount() == rows);
    }
}
