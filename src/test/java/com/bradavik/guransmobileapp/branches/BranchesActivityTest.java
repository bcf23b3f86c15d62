/*
 * Checks the branches screen under Robolectric by opening BranchesActivity, waiting for its
 * RecyclerView to get an adapter, laying the list out and reading the branch_name text of each
 * child row. A token is fetched before every test and kept in the "Token" preferences so the
 * screen's request can succeed. The tests then change the conditions. A search query narrows the
 * rows. Dropping the active network makes a second opening show what the first one loaded. A
 * request made without a token must not replace those rows. The filter is also driven by
 * reflection to check that rows change only when results are published.
 */
package com.bradavik.guransmobileapp.branches;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.Rest.ApiClientHosted;
import com.bradavik.guransmobileapp.Rest.ApiInterface;
import com.bradavik.guransmobileapp.Rest.model.AuthTokenBody;
import com.bradavik.guransmobileapp.StandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class BranchesActivityTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * The application context is used for the token request, the preferences and the connectivity
     * shadow. Preferences written through it are read back by name from the same store the
     * activity uses.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /** The branches in stubs/standin/data.json, in order. */
    private static final List<String> SERVER_BRANCHES = Arrays.asList("Head Office", "Pokhara Branch", "Biratnagar Branch");

    /** Stores a token the way MainActivity does, got from the stand-in with the app's client. */
    @Before
    public void storeToken() throws Exception {
        // execute() runs synchronously on the test thread, so the token exists before any activity
        // opens. An unsuccessful answer gives a null body() and fails the setup with an exception.
        String token = ApiClientHosted.getCacheEnabledRetrofit(context).create(ApiInterface.class)
                .getToken("application/json", new AuthTokenBody("YOUR_API_USERNAME", "YOUR_API_PASSWORD"))
                .execute().body().getTokenString();
        // commit() writes before returning, unlike apply(), so the activity built next can already
        // read the token.
        context.getSharedPreferences("Token", 0).edit().putString("token", token).commit();
    }

    private static RecyclerView openBranches() {
        // setup() takes the activity through create, start and resume, so the screen's request is
        // already sent when the list is returned, though the list may still lack an adapter.
        Activity activity = Robolectric.buildActivity(BranchesActivity.class).setup().get();
        return activity.findViewById(R.id.recycler_press);
    }

    private static List<String> shownNames(RecyclerView list) {
        // A spec of 0 is UNSPECIFIED with size 0, so the list picks its own size. The layout call
        // that follows fixes its bounds so it creates its child rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        List<String> names = new ArrayList<>();
        // Only children bound inside the 1000 by 10000 box are read, in child order. Each row must
        // hold a TextView with id branch_name.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.branch_name)).getText().toString());
        }
        return names;
    }

    /**
     * Depth-first search for the first SearchView, checking the view itself before its children.
     * It returns null when there is none, and the caller's setQuery would then throw.
     */
    private static SearchView findSearchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = findSearchView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsServerBranchesAndSearchNarrowsThem() {
        RecyclerView list = openBranches();
        // The tests take an adapter on the list as the sign that the server's answer has been
        // shown.
        StandInRule.await(() -> list.getAdapter() != null);
        assertEquals(SERVER_BRANCHES, shownNames(list));

        // Starting from the root view finds the search box wherever the screen put it. Passing
        // false sets the text without submitting it. The capitals "POKH" must still match "Pokhara
        // Branch", so the filter has to ignore case.
        findSearchView(list.getRootView()).setQuery("POKH", false);
        // Waits for fewer than the three loaded items rather than exactly one, so the assertion
        // below decides which row remains.
        StandInRule.await(() -> list.getAdapter().getItemCount() < SERVER_BRANCHES.size());
        assertEquals(Arrays.asList("Pokhara Branch"), shownNames(list));
    }

    @Test
    public void showsBranchesFromTheLastOnlineVisitWhenOffline() {
        // This first opening runs online and loads the branches, so a later offline opening has
        // something to show.
        RecyclerView online = openBranches();
        StandInRule.await(() -> online.getAdapter() != null);

        // With no active network info the screen sees no connection. The second opening must show
        // the same three rows at once, with no wait, plus the net_text message.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        RecyclerView offline = openBranches();
        assertEquals(SERVER_BRANCHES, shownNames(offline));
        assertEquals("Please connect to the Internet",
                ((TextView) offline.getRootView().findViewById(R.id.net_text)).getText().toString());
    }

    @Test
    public void filteringOnAWorkerThreadLeavesTheShownRowsUntilPublished() throws Exception {
        RecyclerView list = openBranches();
        StandInRule.await(() -> list.getAdapter() != null);
        assertEquals(SERVER_BRANCHES, shownNames(list));

        // On a device the filter works on a worker thread and publishes its results on the main
        // thread; Robolectric runs both at once, so the two steps are taken here by hand.
        Filter filter = ((Filterable) list.getAdapter()).getFilter();
        // performFiltering and publishResults are protected, so they are looked up on Filter and
        // invoked on the adapter's subclass through setAccessible.
        Method perform = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        Method publish = Filter.class.getDeclaredMethod("publishResults", CharSequence.class,
                Class.forName("android.widget.Filter$FilterResults"));
        perform.setAccessible(true);
        publish.setAccessible(true);
        // A one-element array lets the lambda hand back its result, since a lambda can only
        // capture effectively final locals.
        Object[] results = new Object[1];
        Thread worker = new Thread(() -> {
            try {
                // If the reflective call fails, the wrapped exception ends the worker uncaught and
                // leaves results[0] null.
                results[0] = perform.invoke(filter, "POKH");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        worker.start();
        // join() waits for the filtering and also makes results[0] visible to this thread.
        worker.join();
        // Between the two steps the adapter must still count three and the laid-out rows must be
        // unchanged, because filtering alone must not touch what is shown.
        assertEquals(SERVER_BRANCHES.size(), list.getAdapter().getItemCount());
        assertEquals(SERVER_BRANCHES, shownNames(list));

        // Publishing on the test thread, Robolectric's main thread, is the step that swaps in the
        // single match.
        publish.invoke(filter, "POKH", results[0]);
        assertEquals(Arrays.asList("Pokhara Branch"), shownNames(list));
    }

    @Test
    public void aRefusedRequestKeepsTheCachedBranches() {
        // This opening loads the branches while the token is still valid.
        RecyclerView online = openBranches();
        StandInRule.await(() -> online.getAdapter() != null);

        // with no token stored the server answers 401
        context.getSharedPreferences("Token", 0).edit().remove("token").commit();
        RecyclerView refused = openBranches();
        // Waits on the calls made through the app's cached client, so the refused answer has been
        // handled before going on.
        StandInRule.awaitCalls(ApiClientHosted.getCacheEnabledRetrofit(context));
        // The refused screen's rows are read but not checked. What matters is that this visit
        // leaves the kept branches alone.
        shownNames(refused);

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // A third opening, offline, must still show all three branches, so the 401 answer did not
        // replace them.
        assertEquals(SERVER_BRANCHES, shownNames(openBranches()));
    }
}
