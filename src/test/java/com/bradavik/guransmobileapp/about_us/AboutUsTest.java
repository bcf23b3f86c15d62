/*
 * Checks the About Us menu: its list has four rows, and tapping each row in order starts the
 * matching page activity. Each started intent is taken in turn from the Robolectric shadow and
 * compared by class name.
 */
package com.bradavik.guransmobileapp.about_us;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Test
    public void listsFourPagesAndOpensTheTappedOne() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ListView list = activity.findViewById(com.bradavik.guransmobileapp.R.id.list_about);
        // The count is checked first, so the loop below covers every row.
        assertEquals(4, list.getAdapter().getCount());
        Class<?>[] pages = {Introduction.class, BoardOfDirectors.class, Management.class, CitizenCharter.class};
        for (int i = 0; i < pages.length; i++) {
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(pages[i].getName(), started.getComponent().getClassName());
        }
    }
}
