package com.bradavik.guransmobileapp.login.agent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.Rest.ApiClientHosted;
import com.bradavik.guransmobileapp.Rest.ApiInterface;
import com.bradavik.guransmobileapp.Rest.model.AuthTokenBody;
import com.bradavik.guransmobileapp.StandInRule;
import com.bradavik.guransmobileapp.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** What the agent tests share: a token, the login form, the next screen, list rows, search. */
public final class Agents {
    private Agents() {
    }

    public static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Stores a token in "Token" as the home screen does before login opens. */
    public static void token() throws Exception {
        String token = ApiClientHosted.getCacheEnabledRetrofit(RuntimeEnvironment.getApplication()).create(ApiInterface.class)
                .getToken("application/json", new AuthTokenBody("YOUR_API_USERNAME", "YOUR_API_PASSWORD"))
                .execute().body().getTokenString();
        prefs("Token").edit().putString("token", token).commit();
    }

    /** Token and the agent code and password that login stores. */
    public static void session(String code, String password) throws Exception {
        token();
        prefs("SessionAgent").edit().putString("username", code).putString("password", password).commit();
    }

    /** Opens the login screen and submits the agent tab's form. */
    public static void typeLogin(String code, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_agentid)).setText(code);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.agent_login).performClick();
    }

    /** Token, then the login form; returns the intent of the screen it opens. */
    public static Intent login(String code, String password) throws Exception {
        token();
        typeLogin(code, password);
        return next();
    }

    /** Waits for the next screen started and returns its intent. */
    public static Intent next() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        StandInRule.await(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /** Rows the list shows (not hidden by its adapter, nor 0 px high), after a layout pass. */
    public static int shownRows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            shown += row.getVisibility() == View.VISIBLE && row.getHeight() > 0 ? 1 : 0;
        }
        return shown;
    }

    /** Types into the action bar's search box. */
    public static void search(Activity activity, String text) {
        find(activity.getWindow().getDecorView(), SearchView.class).setQuery(text, false);
    }

    /**
     * Runs the list's filter in Android's order: performFiltering (on the filter's worker thread
     * there), then publishResults on the UI thread. Robolectric's own Filter runs both at once.
     */
    public static void filterAndPublish(RecyclerView list, String query, int before, int after) {
        Filter filter = ((Filterable) list.getAdapter()).getFilter();
        Object results = ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ClassParameter.from(CharSequence.class, query));
        assertEquals(before, list.getAdapter().getItemCount());
        ReflectionHelpers.callInstanceMethod(filter, "publishResults", ClassParameter.from(CharSequence.class, query),
                ClassParameter.from(results.getClass(), results));
        assertEquals(after, list.getAdapter().getItemCount());
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
