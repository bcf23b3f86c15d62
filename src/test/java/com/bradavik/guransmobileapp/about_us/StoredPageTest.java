/*
 * Robolectric tests of three screens that show a page saved in preferences: with a stored title
 * and HTML intro they show both, with the HTML rendered to plain text; with nothing stored they
 * show the fallback message; without a network they show a connect notice. store writes the files
 * before open builds each activity, since the screens read them in onCreate.
 */
package com.bradavik.guransmobileapp.about_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.faq.FAQActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Introduction, Citizen Charter and FAQ show the page stored in their own preferences file. */
@RunWith(RobolectricTestRunner.class)
public class StoredPageTest {
    /**
     * Checked with contains, as the full message is longer.
     */
    private static final String FALLBACK = "Data not fetched properly";

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void store(String file, String title, String intro) {
        // commit writes synchronously, so the values are in place before the next activity opens.
        RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE)
                .edit().putString("title", title).putString("intro", intro).commit();
    }

    @Test
    public void showsTheStoredTitleAndText() {
        store("Introduction", "Who we are", "<p>Founded to insure lives.</p>");
        store("CitizenCharter", "Our charter", "<p>Claims settled in <b>15 days</b>.</p>");
        store("faqs", "FAQ", "<p>How do I pay?</p>");

        Activity intro = open(Introduction.class);
        assertEquals("Who we are", text(intro, R.id.intro_title));
        assertEquals("Founded to insure lives.", text(intro, R.id.introduction).trim());
        Activity charter = open(CitizenCharter.class);
        assertEquals("Our charter", text(charter, R.id.intro_title));
        assertEquals("Claims settled in 15 days.", text(charter, R.id.introduction).trim());
        Activity faq = open(FAQActivity.class);
        assertEquals("How do I pay?", text(faq, R.id.introduction).trim());
        // While online, the FAQ screen leaves its notice view empty.
        assertEquals("", text(faq, R.id.intro_net));
    }

    @Test
    public void showsTheFallbackWhenNothingIsStored() {
        // The array elements are raw Class objects, so each screen's simple name labels a failing
        // assertion.
        for (Class<? extends Activity> screen : new Class[]{Introduction.class, CitizenCharter.class, FAQActivity.class}) {
            assertTrue(screen.getSimpleName(), text(open(screen), R.id.introduction).contains(FALLBACK));
        }
    }

    @Test
    public void showsTheOfflineNoticeWithoutANetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes each screen's connectivity check report offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : new Class[]{Introduction.class, CitizenCharter.class, FAQActivity.class}) {
            assertEquals(screen.getSimpleName(), "Please connect to the Internet", text(open(screen), R.id.intro_net));
        }
    }
}
