package com.bradavik.guransmobileapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start, not a test: Robolectric hosts the app as a device would. It starts the
 * stand-in server, launches MainActivity against it, waits for the start's fetches, prints what the
 * home screen shows and what the start stored, and saves the screen to target/home.png. Left out
 * of the test run (pom.xml); run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void start() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        StandInRule.await(MainActivityTest::startDone);

        System.out.println("== Home screen (stand-in server at " + standIn.server().baseUrl() + ")");
        ListView list = home.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + ((TextView) row.findViewById(R.id.title)).getText()
                    + " - " + ((TextView) row.findViewById(R.id.info)).getText());
        }
        System.out.println("== Stored by the start");
        System.out.println("  token present: " + (MainActivityTest.prefs("Token").getString("token", null) != null));
        System.out.println("  plans: " + MainActivityTest.storedPlans());
        for (String page : MainActivityTest.PAGES) {
            System.out.println("  " + page + ": " + MainActivityTest.prefs(page).getString("title", null));
        }

        View screen = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screen saved to target/home.png");
    }
}
