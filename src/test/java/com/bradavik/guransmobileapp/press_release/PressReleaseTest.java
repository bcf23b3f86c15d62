/*
 * Checks the press release list and the post screen it opens, against the server StandInRule runs.
 * The list must show exactly three press posts in order. A tap must open PressItemOnClicked with
 * the post's title, content and picture. With no network the offline notice must show. The last
 * test leaves a post while its picture is held back, then waits on the API client's calls.
 */
package com.bradavik.guransmobileapp.press_release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.Rest.ApiClient;
import com.bradavik.guransmobileapp.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/** The press list from the stand-in site, and the post screen a tap opens. */
@RunWith(RobolectricTestRunner.class)
public class PressReleaseTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Shared by the list tests: builds the activity and waits for the first row to be laid out
     * before returning the RecyclerView.
     */
    private static RecyclerView openList() {
        PressReleaseActivity activity = Robolectric.buildActivity(PressReleaseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_press);
        // Callers read children 0 to 2 right after this wait, so all posts are expected to be
        // bound by the time one appears.
        StandInRule.await(() -> list.getChildCount() > 0);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsOnlyThePressCategoryPosts() {
        RecyclerView list = openList();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.press_list_title));
        }
        assertEquals(Arrays.asList("Premium Collection Reaches a New High", "Claim Settled Within a Week",
                "Annual General Meeting Held"), titles);
        // Child 1 is the second post; only the start of its excerpt is compared.
        assertTrue(text(list.getChildAt(1), R.id.press_list_excerpt).startsWith("The company settled a death claim"));
    }

    @Test
    public void tapOpensThePostAndItsPicture() {
        RecyclerView list = openList();
        // Child 2 is the third post. Its intent is handed to buildActivity so the post screen is
        // built from the same extras.
        list.getChildAt(2).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PressItemOnClicked item = Robolectric.buildActivity(PressItemOnClicked.class, started).setup().get();
        assertEquals("Annual General Meeting Held", text(item.getWindow().getDecorView(), R.id.press_title));
        assertTrue(text(item.getWindow().getDecorView(), R.id.press_content).contains("elected two new directors"));
        ImageView image = item.findViewById(R.id.press_image);
        // The picture arrives after setup, so its drawable is awaited before a pixel is read.
        StandInRule.await(() -> image.getDrawable() != null);
        // the stand-in draws each upload in one colour taken from its media id; 1703 is the post's last
        int colour = ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
        // OR-ing 0xff000000 makes the expected colour fully opaque; the mask keeps only the
        // product's low 24 bits for red, green and blue.
        assertEquals(0xff000000 | (1703 * 0x3f5a17 & 0xffffff), colour);
    }

    @Test
    public void showsTheOfflineNotice() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity see no connection before it is built.
        shadowOf(cm).setActiveNetworkInfo(null);
        PressReleaseActivity activity = Robolectric.buildActivity(PressReleaseActivity.class).setup().get();
        assertEquals("Please connect to the Internet", text(activity.getWindow().getDecorView(), R.id.net_text));
    }

    @Test
    public void leavingAPostBeforeItsPictureArrives() {
        RecyclerView list = openList();
        list.getChildAt(2).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // while the test holds the stand-in's lock it answers nothing, so the picture is still
        // on its way when the user goes back
        synchronized (standIn.server()) {
            // The whole lifecycle down to destroy runs while the lock is held, so the screen is
            // gone before any picture response can be sent.
            Robolectric.buildActivity(PressItemOnClicked.class, started).setup().pause().stop().destroy();
        }
        // Once the lock is released the server can answer. The shared ApiClient client is then
        // passed to StandInRule.awaitCalls before the test ends.
        StandInRule.awaitCalls(ApiClient.getClient());
    }
}
