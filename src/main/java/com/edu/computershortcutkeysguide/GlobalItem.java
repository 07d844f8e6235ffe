/*
 * Holds app-wide static ad state: one shared interstitial, a click counter that requests a new
 * interstitial on every fifth loadAds call, and a factory for banner views. It also holds a share
 * text and a connectivity check. initialAD must run before loadAds or displayInterstitial, because
 * both use the static mInterstitialAd field. The listener set in initialAD shows the ad as soon as
 * a load finishes, so a request from loadAds ends in a display without further calls.
 */
package com.edu.computershortcutkeysguide;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GlobalItem{
    /**
     * Counts loadAds calls since the last load request; it stays between 0 and 4 between calls.
     */
    public static int total_click = 0;
    public static InterstitialAd mInterstitialAd;
    public static void initialAD(Context ctx)
    {

        mInterstitialAd = new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId(ctx.getResources().getString(R.string.ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("", "Ad Load");
                // Showing from the load callback is what turns a request from loadAds into a
                // visible ad.
                displayInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("", "Ad fail");
            }

        });

    }
    public static void loadAds()
    {
        total_click++;
        // Example: the fourth call leaves the counter at 4. The fifth raises it to 5, resets it to
        // 0 and sends one load request.
        if (total_click==5)
        {
            total_click=0;
            AdRequest adRequest1 = new AdRequest.Builder().addTestDevice("78157DF1A38BF3184EF3BD57D1DA5F0C").build();
            mInterstitialAd.loadAd(adRequest1);
        }
    }
    public static void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Builds and starts loading a new smart banner on each call; the caller must add the returned
     * view to its own layout.
     */
    public static AdView adView(Activity activity)
    {
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("78157DF1A38BF3184EF3BD57D1DA5F0C").build();
        mAdView.loadAd(adRequest);
        return mAdView;
    }
    public static String share = "Hi! Everyone I'm using a great Computer Shortcut Keys."
            +"Computer Shortcut Keys Guide is best educational free application currently available on play store for all Android device users, which makes you aware of computer shortcuts of all platform like Windows, MS office and DOS"
            +"If you want to use Computer Shortcut Keys. Try this awesome application..";
    /**
     * Returns false when there is no active network at all, and true only if the active one
     * reports connected.
     */
    public static boolean isNetworkAvailable(Context c) {
        ConnectivityManager connectivityManager = (ConnectivityManager)c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
