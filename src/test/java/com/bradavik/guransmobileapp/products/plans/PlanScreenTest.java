/*
 * Checks plan screens that read a title and HTML intro from SharedPreferences named after the
 * plan. Stored values show with the markup dropped. Agrim with nothing stored and no network shows
 * a fallback message and the offline notice. Four other plans open with an empty intro when
 * nothing is stored.
 */
package com.bradavik.guransmobileapp.products.plans;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.bradavik.guransmobileapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlanScreenTest {
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsStoredTitleAndText() {
        Context context = RuntimeEnvironment.getApplication();
        // The preferences file name must match the plan class, LokKalyan here, or the screen would
        // find nothing stored.
        context.getSharedPreferences("LokKalyan", 0).edit()
                .putString("title", "Lok-Kalyan").putString("intro", "<p>Micro term cover</p>").commit();
        Activity a = Robolectric.buildActivity(LokKalyan.class).setup().get();
        assertEquals("Lok-Kalyan", text(a, R.id.intro_title));
        // The intro is stored with p tags; only its text is expected, and trim drops the
        // whitespace left around it.
        assertEquals("Micro term cover", text(a, R.id.introduction).trim());
        // With data stored and the network left as it is, the notice must be empty.
        assertEquals("", text(a, R.id.intro_net));
    }

    @Test
    public void showsFallbackAndOfflineNoticeWhenNothingStored() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // Nothing is stored for Agrim, so the fallback text and the offline notice both come from
        // this screen's empty state.
        Activity a = Robolectric.buildActivity(Agrim.class).setup().get();
        assertEquals("Data not fetched properly. Please go to main screen and press home button or restart the app",
                text(a, R.id.introduction).trim());
        assertEquals("Please connect to the Internet", text(a, R.id.intro_net));
    }

    @Test
    public void opensBeforeAnythingIsStored() {
        // Each of these four opens with no stored intro and expects an empty one, unlike Agrim's
        // fallback text.
        for (Class<? extends Activity> plan : Arrays.asList(Surakshit.class, Savadhik.class, Sanjeevani.class, JeevanShree.class)) {
            Activity a = Robolectric.buildActivity(plan).setup().get();
            assertEquals("", text(a, R.id.introduction).trim());
        }
    }
}
