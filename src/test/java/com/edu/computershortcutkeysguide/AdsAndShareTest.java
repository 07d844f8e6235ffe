/*
 * Robolectric tests of the start screen's interstitial cycle, banners and Share. Each test resets
 * the static click counter first. offline() clears the active network on the shadow
 * ConnectivityManager, which the offline tests rely on. Interstitial counts are read from the stub
 * InterstitialAd, whose show() only increments shown.
 */
package com.edu.computershortcutkeysguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import com.edu.computershortcutkeysguide.moreapps.Exit_Layout;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** Jobs 4 to 6: the interstitial cycle, the banners online and offline, and Share. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndShareTest {
    @Before
    public void resetClicks() {
        // total_click is static and outlives a test within the same JVM; left alone, it would
        // shift which tap brings the interstitial.
        GlobalItem.total_click = 0;
    }

    public static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Public and static so ExitScreenTest can reuse it for its offline case.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    @Test
    public void everyFifthTapShowsTheInterstitial() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Idling the main looper lets the RecyclerView lay out its rows, so row() finds a holder
        // at position 0.
        shadowOf(Looper.getMainLooper()).idle();
        View card = ShortcutListsTest.row(main.rv_windows, 0).cv_note;
        for (int tap = 1; tap <= 10; tap++) {
            card.performClick();
            // Expects shown to be 0 after taps 1 to 4, 1 after taps 5 to 9, and 2 after tap 10.
            assertEquals(tap / 5, GlobalItem.mInterstitialAd.shown);
        }
    }

    @Test
    public void onlineScreensHoldBanners() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Without offline(), Robolectric reports a connected network, so the banner should be the
        // first child.
        assertTrue(main.lv_adview.getChildAt(0) instanceof AdView);
        Exit_Layout exit = Robolectric.setupActivity(Exit_Layout.class);
        assertEquals(View.VISIBLE, exit.findViewById(R.id.lv_adview).getVisibility());
    }

    @Test
    public void offlineMainHasNoBannerAndExitCardShowsSmallBanner() {
        offline();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(0, main.lv_adview.getChildCount());
        Exit_Layout exit = Robolectric.setupActivity(Exit_Layout.class);
        assertEquals(View.GONE, exit.findViewById(R.id.lv_adview).getVisibility());
        View card = exit.findViewById(R.id.lv_card_view);
        // getCreatedFromResId tells which drawable resource the card's background was built from.
        assertEquals(R.drawable.small_banner, shadowOf(card.getBackground()).getCreatedFromResId());
    }

    @Test
    public void shareStartsChooserWithShareText() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // RoboMenu stands in for a real menu; onCreateOptionsMenu inflates the items into it so
        // the share item can be found.
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(R.id.action_share));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The started intent is the chooser; the ACTION_SEND intent sits inside it under
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(GlobalItem.share, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
