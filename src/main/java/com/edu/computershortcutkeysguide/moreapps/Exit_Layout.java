/*
 * Runs the exit screen. When a network is connected it shows a banner ad and fetches a JSON list
 * of other apps, shuffles it and shows it as a three-column grid whose cells open each app's store
 * page; offline it shows a static background instead. An interstitial ad is requested as the
 * screen opens and shown as soon as its load completes. Back is ignored, so the user leaves
 * through the exit button, which just finishes, or through cancel, which finishes and starts
 * MainActivity again.
 */
package com.edu.computershortcutkeysguide.moreapps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.computershortcutkeysguide.GlobalItem;
import com.edu.computershortcutkeysguide.MainActivity;
import com.edu.computershortcutkeysguide.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Exit_Layout extends AppCompatActivity  {
    MyRecyclerViewAdapterMain mAdapter;
    RecyclerView recyclerview;
    Toolbar toolbar;
    Context ctx;
    int width, height;
    LinearLayout lv_adview;
    CardView lv_card_view;
    TextView tv_cancel, tv_exit;
    LinearLayoutManager mLayoutManager;
    /**
     * Shared by the HTTP callback, which fills it, and the inner adapter, which reads it by
     * position for names, logos and click targets. It stays empty when offline or when the
     * response is rejected.
     */
    ArrayList<OurApps> ourApps = new ArrayList<>();
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_layout);

        ctx = this;

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;

        lv_adview = (LinearLayout) findViewById(R.id.lv_adview);
        lv_card_view = (CardView) findViewById(R.id.lv_card_view);

        recyclerview = (RecyclerView) findViewById(R.id.recyclerview_main_list);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_exit = (TextView) findViewById(R.id.tv_exit);
        // Connectivity is checked once as the screen opens. Offline, the banner container keeps
        // its layout visibility and the card gets a drawable background instead.
        if (isNetworkAvailable()) {
            lv_adview.setVisibility(View.VISIBLE);
            mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
            mAdView.loadAd(adRequest);
        } else {
            lv_card_view.setBackgroundResource(R.drawable.small_banner);
        }
        // This is a separate instance from GlobalItem.mInterstitialAd, loaded once as the screen
        // opens. Its listener shows the ad the moment that load finishes.
        mInterstitialAd = new InterstitialAd(ctx);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        // The listener is set before loadAd, so the loaded callback cannot be missed. On success
        // the ad is shown right away; on failure only a log line is written.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("", "Ad Load");
                displayInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("", "Ad fail");
            }

        });
        mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalItem.loadAds();

                finish();

            }
        });
        // Unlike exit, cancel starts a fresh MainActivity after finishing this one.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalItem.loadAds();
                finish();
                Intent i = new Intent(Exit_Layout.this,MainActivity.class);
                startActivity(i);
            }
        });

        // The app list is fetched only when online; otherwise no adapter is set and the grid stays
        // empty.
        if (isNetworkAvailable()) {
            getOurApps();
        }
    }

    /**
     * The isLoaded check guards show(), so calling this before the load completes does nothing.
     */
    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Assigned only in the connected branch of onCreate.
     */
    private AdView mAdView;

    /**
     * Left empty, so the Back key neither finishes this screen nor navigates anywhere.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Returns false when there is no active network, or when one exists but is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Sends an asynchronous GET with this app's package name as a query parameter. The grid is
     * built only inside the success callback.
     */
    private void getOurApps() {

        AsyncHttpClient client = new AsyncHttpClient();
        String url = "http://moreapps.example/randomapps/json_education_randomapps.php?package_name=" + getPackageName();
        client.get(url, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("fb response", "" + response);
                if (response != null) {
                    try {
                        // Only a "success" value of "1" goes on. A missing key makes getString
                        // throw, which the catch below handles, so nothing is shown.
                        if (response.getString("success").equals("1")) {
                            String product = response.optString("product");
                            // The "product" field is a string holding JSON array text, which is
                            // parsed a second time here. If that text or any element is not valid
                            // JSON, the catch runs: apps added before the failure stay in the
                            // list, and no adapter is set.
                            JSONArray products = new JSONArray(product);
                            for (int i = 0; i < products.length(); i++) {
                                OurApps our = new OurApps(products.getJSONObject(i));
                                ourApps.add(our);
                            }
                            // obtain a time-based seed:
                            long seed = System.nanoTime();
                            // The nanoTime seed gives a different order on each load, so the same
                            // apps land in different cells.
                            Collections.shuffle(ourApps,new Random(seed));

                            recyclerview.setHasFixedSize(true);
                            // Sets three columns per row. The adapter reads ourApps directly, so
                            // it is attached only after the list is complete and no notify call is
                            // needed.
                            mLayoutManager = new GridLayoutManager(ctx,3);
                            recyclerview.setLayoutManager(mLayoutManager);
                            mAdapter = new MyRecyclerViewAdapterMain(ctx);
                            recyclerview.setAdapter(mAdapter);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Both failure overloads only log the body and defer to the base class, leaving the
            // grid without an adapter.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                Log.e("fb response", "" + errorResponse);
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("fb response", "" + responseString);
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }


    /**
     * A non-static inner adapter, so it can read the activity's ourApps and call the activity's
     * startActivity. Its item count is that list's live size.
     */
    public class MyRecyclerViewAdapterMain extends RecyclerView.Adapter<MyRecyclerViewAdapterMain.DataObjectHolder> {
        private String LOG_TAG = "MyRecyclerViewAdapter";
        Context ctx;

        public MyRecyclerViewAdapterMain(Context ctx) {
            this.ctx = ctx;
        }

        public class DataObjectHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener {
            TextView app_name;
            LinearLayout lnr_main;
            ImageView logo;

            public DataObjectHolder(View itemView) {
                super(itemView);
                app_name = (TextView) itemView.findViewById(R.id.tv_appname);
                logo = (ImageView) itemView.findViewById(R.id.iv_app);
                Log.i(LOG_TAG, "Adding Listener");
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                GlobalItem.loadAds();
                // The holder's current adapter position indexes ourApps, so the click matches the
                // row even after the holder has been rebound.
                int position = getAdapterPosition();
                String actual_URL = "https://play.google.com/store/apps/details?id=" + ourApps.get(position).getPackage_name();
                // Tries the market: URI first, which opens an installed store app. If no activity
                // handles it, the ActivityNotFoundException handler falls back to the https page
                // for the same package id.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + ourApps.get(position).getPackage_name())));
                } catch (ActivityNotFoundException exception) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(actual_URL)));
                }
            }
        }

        @Override
        public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_data_view, parent, false);
            return new DataObjectHolder(view);
        }

        @Override
        public void onBindViewHolder(DataObjectHolder holder, final int position) {
            holder.app_name.setText(ourApps.get(position).getApps_name());

            // Picasso loads the logo URL asynchronously and passes it through CircleTransform
            // before setting it on the holder's ImageView. Loading into a recycled ImageView
            // replaces that view's earlier request.
            Picasso.with(ctx).load(ourApps.get(position).getLogo())
                    .transform(new CircleTransform())
                    .into(holder.logo);
        }

        @Override
        public int getItemCount() {
            return ourApps.size();
        }
    }
}
