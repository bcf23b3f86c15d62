/*
 * Checks that tapping rows 0, 1 and 9 of the products list starts the Surakshit, AnnualCash and
 * LokKalyan plan screens.
 */
package com.bradavik.guransmobileapp.products;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.products.plans.AnnualCash;
import com.bradavik.guransmobileapp.products.plans.LokKalyan;
import com.bradavik.guransmobileapp.products.plans.Surakshit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductsActivityTest {
    @Test
    public void tappedRowOpensItsPlanScreen() {
        ProductsActivity activity = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_about);
        Class<?>[] expected = {Surakshit.class, AnnualCash.class, LokKalyan.class};
        // Row positions pair by index with the expected classes. Each started intent is consumed
        // before the next click, so each check sees only that row's screen.
        int[] rows = {0, 1, 9};
        for (int i = 0; i < rows.length; i++) {
            shadowOf(list).performItemClick(rows[i]);
            assertEquals(expected[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
