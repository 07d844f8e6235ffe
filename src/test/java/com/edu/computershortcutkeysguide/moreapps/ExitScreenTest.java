/*
 * Robolectric tests of the exit screen. Back on MainActivity closes it and opens Exit_Layout,
 * whose exit and cancel buttons close that screen in turn. Its three-column grid fills from the
 * stub server with circle-cropped logos, and tapping a tile opens that app's market link. waitFor
 * pumps the main looper until a condition holds, so the grid checks poll view state rather than
 * relying on one fixed delay. Two further tests cover the offline case, which leaves the grid with
 * no adapter, and parsing an entry that has no logo.
 */
package com.edu.computershortcutkeysguide.moreapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu.computershortcutkeysguide.AdsAndShareTest;
import com.edu.computershortcutkeysguide.GlobalItem;
import com.edu.computershortcutkeysguide.MainActivity;
import com.edu.computershortcutkeysguide.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Jobs 7 and 8: the exit screen and its grid from the more-apps server of stubs/moreapps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitScreenTest {
    @Before
    public void resetClicks() {
        // Reset before each test so a click count left by an earlier test cannot carry over.
        GlobalItem.total_click = 0;
    }

    /** Runs the main looper until done or the time is up. */
    static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        // Each pass advances the main looper by 50 ms of virtual time and sleeps 20 ms of real
        // time, so background loads can post results. A 10000 ms limit therefore allows roughly
        // 500 passes at most.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void backOpensExitScreenWhoseButtonsCloseIt() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Back on the main screen finishes it and starts Exit_Layout.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(Exit_Layout.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Exit_Layout exit = Robolectric.setupActivity(Exit_Layout.class);
        exit.onBackPressed();
        // Back does not close the exit screen; only its two buttons do.
        assertFalse(exit.isFinishing());
        exit.tv_exit.performClick();
        assertTrue(exit.isFinishing());
        // The exit button launches nothing and just finishes.
        assertNull(shadowOf(exit).getNextStartedActivity());

        Exit_Layout cancel = Robolectric.setupActivity(Exit_Layout.class);
        cancel.tv_cancel.performClick();
        assertTrue(cancel.isFinishing());
        // Cancel finishes the exit screen and returns to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridFillsFromServerWithRoundLogos() throws Exception {
        final Exit_Layout exit = Robolectric.setupActivity(Exit_Layout.class);
        waitFor(() -> exit.recyclerview.getChildCount() > 0, 10000);
        assertEquals(3, ((GridLayoutManager) exit.recyclerview.getLayoutManager()).getSpanCount());
        Set<String> names = new HashSet<>();
        for (OurApps app : exit.ourApps) {
            names.add(app.getApps_name());
        }
        // Names are compared as a set, so the order in which the server lists the three apps does
        // not matter.
        assertEquals(new HashSet<>(Arrays.asList("Typing Tutor", "Grammar Quiz", "Periodic Table")), names);
        for (int i = 0; i < exit.ourApps.size(); i++) {
            // Tile i must show the name of ourApps entry i, so the adapter keeps list order.
            View tile = exit.recyclerview.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(exit.ourApps.get(i).getApps_name(),
                    ((TextView) tile.findViewById(R.id.tv_appname)).getText().toString());
            final ImageView logo = (ImageView) tile.findViewById(R.id.iv_app);
            waitFor(() -> logo.getDrawable() != null, 10000);
            Bitmap round = ((BitmapDrawable) logo.getDrawable()).getBitmap();
            // The centre pixel is opaque while the corner at (0,0) is fully transparent, which
            // shows the logo was cropped to a circle.
            assertEquals(255, Color.alpha(round.getPixel(round.getWidth() / 2, round.getHeight() / 2)));
            assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        }
        // Tapping the first tile opens a market link built from that entry's package name.
        exit.recyclerview.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("market://details?id=" + exit.ourApps.get(0).getPackage_name(),
                shadowOf(exit).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineFetchesNothing() throws Exception {
        AdsAndShareTest.offline();
        final Exit_Layout exit = Robolectric.setupActivity(Exit_Layout.class);
        // With no network the adapter is never set, so this waits the full 2000 ms before the null
        // check.
        waitFor(() -> exit.recyclerview.getAdapter() != null, 2000);
        assertNull(exit.recyclerview.getAdapter());
        assertTrue(exit.ourApps.isEmpty());
    }

    @Test
    public void entryWithoutLogoKeepsIdAndName() throws Exception {
        // The JSON has no logo key, yet the id and name still parse and the logo reads back as
        // null.
        OurApps app = new OurApps(new JSONObject("{\"id\":\"9\",\"apps_name\":\"Quiz\",\"package_name\":\"p\"}"));
        assertEquals("9", app.getId());
        assertEquals("Quiz", app.getApps_name());
        assertNull(app.getLogo());
    }
}
