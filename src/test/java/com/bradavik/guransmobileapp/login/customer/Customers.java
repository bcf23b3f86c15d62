package com.bradavik.guransmobileapp.login.customer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.Rest.ApiClientHosted;
import com.bradavik.guransmobileapp.Rest.ApiInterface;
import com.bradavik.guransmobileapp.Rest.model.AuthTokenBody;
import com.bradavik.guransmobileapp.StandInRule;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the policy holder's tests share: a token, a stored session, the rows a list shows. */
public final class Customers {
    private Customers() {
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

    /** Token and the session login stores for a client. */
    public static void session(String policyNo, String password, String clientId) throws Exception {
        token();
        prefs("Session").edit().putString("username", policyNo).putString("password", password)
                .putString("clientId", clientId).commit();
    }

    /** Waits for the list's rows and returns the policy number each shows, after a layout pass. */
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

    /** Types into the action bar's search box and waits until the list holds that many rows. */
    public static void search(Activity activity, String text, int rows) {
        find(activity.getWindow().getDecorView(), SearchView.class).setQuery(text, false);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        StandInRule.await(() -> list.getAdapter().getItemCount() == rows);
    }

    static <T> T find(View view, Class<T> type) {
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
