/*
 * Robolectric tests of the home screen: its start sequence, which stores a token, the plans and
 * the text of each page, and its navigation. StandInRule starts a local StandInServer for each
 * test and points the app's REST clients at it. The static helpers prefs, storedPlans and
 * startDone read what the start has stored, and AppStart uses them too; tests build MainActivity
 * and then poll with StandInRule.await or awaitCalls until the network callbacks have run. Tests
 * that change the served records use reflection on the server and must do so before building the
 * activity, because the start fetches as soon as the activity is created.
 */
package com.bradavik.guransmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bradavik.guransmobileapp.Calculator.CalculatorAcivity;
import com.bradavik.guransmobileapp.Calculator.PlanModel;
import com.bradavik.guransmobileapp.Rest.ApiClientHosted;
import com.bradavik.guransmobileapp.Rest.ApiClientOffline;
import com.bradavik.guransmobileapp.about_us.AboutUsActivity;
import com.bradavik.guransmobileapp.about_us.Introduction;
import com.bradavik.guransmobileapp.branches.BranchesActivity;
import com.bradavik.guransmobileapp.faq.FAQActivity;
import com.bradavik.guransmobileapp.login.LoginActivity;
import com.bradavik.guransmobileapp.press_release.PressReleaseActivity;
import com.bradavik.guransmobileapp.products.ProductsActivity;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.reflect.Field;

import standin.StandInServer;

/**
 * Each test gets its own server through the rule below.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The preferences files that the start fills and the other screens read. */
    static final String[] PAGES = {"Introduction", "faqs", "CitizenCharter", "Surakshit", "LokKalyan", "Corporate",
            "Bal", "Annual", "Foreign", "JeevanRakshya", "Sanjeevani", "Savadhik", "Agrim", "JeevanShree"};

    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Uses the application context, so these are the same files that the activities read and
     * write.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static int storedPlans() {
        // Realm.init comes first; the count covers all stored PlanModel rows, and the instance is
        // closed after each call.
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        int count = realm.where(PlanModel.class).findAll().size();
        realm.close();
        return count;
    }

    /**
     * Returns false at the first page with no title, and only then checks the token and the plan
     * count; await calls this repeatedly until it is true.
     */
    static boolean startDone() {
        for (String page : PAGES) {
            if (prefs(page).getString("title", null) == null) {
                return false;
            }
        }
        return prefs("Token").getString("token", null) != null && storedPlans() > 0;
    }

    @Test
    public void startStoresTheTokenThePlansAndEveryPage() {
        Robolectric.buildActivity(MainActivity.class).setup();
        StandInRule.await(MainActivityTest::startDone);

        // The token's expiry date is stored next to the token itself.
        assertNotNull(prefs("Token").getString("expDate", null));
        // Five plans are stored, matching the five plans the server serves.
        assertEquals(5, storedPlans());
        assertEquals("Introduction", prefs("Introduction").getString("title", null));
        assertTrue(prefs("faqs").getString("intro", "").contains("How do I pay my premium?"));
    }

    @Test
    public void eachRowAndBottomBarItemOpensItsScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = home.findViewById(R.id.list);
        Class<?>[] rows = {ProductsActivity.class, CalculatorAcivity.class, AboutUsActivity.class, BranchesActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Rows 0 to 3 are clicked in turn, each with its index as position and id, and each
            // must start the matching screen.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            assertEquals(rows[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        BottomAppBar bar = home.findViewById(R.id.bottom_app_bar);
        bar.getMenu().performIdentifierAction(R.id.navigation_call, 0);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call item opens the dialer with the number from the phone_no string resource, not a
        // direct call.
        assertEquals("tel:" + home.getString(R.string.phone_no), dial.getDataString());
        bar.getMenu().performIdentifierAction(R.id.navigation_faq, 0);
        assertEquals(FAQActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        bar.getMenu().performIdentifierAction(R.id.navigation_press_release, 0);
        assertEquals(PressReleaseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        bar.getMenu().performIdentifierAction(R.id.navigation_home, 0);
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The fab is tested on a fresh instance, which the login click then finishes.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.fab).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        // Back does not close the screen at once but shows a confirmation dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive click's handling is posted to the main looper, so it must be idled before
        // checking isFinishing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void withTheServerDownTheStartSaysSoAndScreensFallBack() {
        // The server is stopped before the activity exists, so every request made at start fails.
        standIn.server().stop();
        Robolectric.buildActivity(MainActivity.class).setup();
        StandInRule.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("You are not connected to Internet", ShadowToast.getTextOfLatestToast());
        Introduction intro = Robolectric.buildActivity(Introduction.class).setup().get();
        // With nothing stored, Introduction falls back to its built-in message.
        assertTrue(((TextView) intro.findViewById(R.id.introduction)).getText().toString().contains("Data not fetched properly"));
    }

    /** The stand-in's records, changed by a test to serve something else. */
    private JsonObject standInData() throws Exception {
        Field data = StandInServer.class.getDeclaredField("data");
        data.setAccessible(true);
        return (JsonObject) data.get(standIn.server());
    }

    @Test
    public void aPageTheSiteLacksIsNotStoredWithAnotherPagesText() throws Exception {
        JsonArray pages = standInData().getAsJsonArray("pages");
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getAsJsonObject().get("id").getAsInt() == 2) {
                // With this page removed, Introduction gets no title while faqs still gets its
                // own.
                pages.remove(i);
            }
        }
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandInRule.await(() -> prefs("JeevanShree").getString("title", null) != null
                && prefs("faqs").getString("title", null) != null);
        // Waiting for every call of the offline client to finish makes the null below mean the
        // page was never stored, not that it was not stored yet.
        StandInRule.awaitCalls(ApiClientOffline.getCacheEnabledRetrofit(home));

        assertNull(prefs("Introduction").getString("title", null));
        assertEquals("Frequently Asked Questions", prefs("faqs").getString("title", null));
    }

    @Test
    public void aRefusedPlanRequestKeepsTheStoredPlans() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandInRule.await(MainActivityTest::startDone);

        // The start has already finished, so only this direct fetchPlan call uses the invalid
        // token and is refused.
        home.token = "no longer valid";
        home.fetchPlan();
        StandInRule.awaitCalls(ApiClientHosted.getCacheEnabledRetrofit(home));
        // A refused request leaves the five plans from the start in place.
        assertEquals(5, storedPlans());
    }

    @Test
    public void aSinglePlanIsStored() throws Exception {
        JsonArray plans = standInData().getAsJsonArray("plans");
        // Keeps only the first plan, so the server sends a one-element list.
        while (plans.size() > 1) {
            plans.remove(1);
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        StandInRule.await(() -> storedPlans() > 0);
        // Exactly one row checks that a single-element list is stored in full.
        assertEquals(1, storedPlans());
    }
}
