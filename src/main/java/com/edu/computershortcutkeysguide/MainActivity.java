/*
 * Builds the start screen and the actions it offers. It records the screen width in the static
 * width field and asks GlobalItem to set up ads. A banner goes into lv_adview only when GlobalItem
 * reports a network. Two vertical RecyclerViews are filled: one from parallel lists of Windows
 * titles and asset paths, the other from Office titles alone. The options menu offers a plain-text
 * Share through a chooser, and Back replaces this screen with the exit screen.
 */
package com.edu.computershortcutkeysguide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.edu.computershortcutkeysguide.moreapps.Exit_Layout;

import java.util.ArrayList;

/**
 * The launcher screen: the Windows list and the MS Office list, a banner when online, and Share.
 */
public class MainActivity extends AppCompatActivity {
    /** The width every row card takes, set from the screen before any row is made. */
    public static int width;
    /**
     * Package-private, so the tests in this package can reach the lists and the banner holder
     * directly.
     */
    RecyclerView rv_windows, rv_msoffice;
    LinearLayout lv_adview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Static and reassigned on every onCreate, so after a rotation the new screen's width
        // replaces the old one.
        width = getResources().getDisplayMetrics().widthPixels;
        GlobalItem.initialAD(this);

        lv_adview = (LinearLayout) findViewById(R.id.lv_adview);
        // When GlobalItem reports no network, lv_adview stays empty; the offline test checks for
        // zero children.
        if (GlobalItem.isNetworkAvailable(this)) {
            lv_adview.addView(GlobalItem.adView(this));
        }

        // windows and link are parallel lists, so an entry must go into both at the same index;
        // for example, index 1 pairs "Windows Logo Key Shortcuts" with windows/winkey.html.
        ArrayList<String> windows = new ArrayList<String>();
        ArrayList<String> link = new ArrayList<String>();
        windows.add("General Shortcuts");
        link.add("windows/general.html");
        windows.add("Windows Logo Key Shortcuts");
        link.add("windows/winkey.html");
        windows.add("File Explorer Shortcuts");
        link.add("windows/explorer.html");

        // The order must match MsofficeListAdapater's switch.
        ArrayList<String> msoffice = new ArrayList<String>();
        msoffice.add("MS Access");
        msoffice.add("MS Excel");
        msoffice.add("MS Outlook");
        msoffice.add("MS PowerPoint");
        msoffice.add("MS Word");

        rv_windows = (RecyclerView) findViewById(R.id.rv_windows);
        rv_windows.setNestedScrollingEnabled(false);
        rv_windows.setLayoutManager(new LinearLayoutManager(this));
        rv_windows.setAdapter(new WindowsListAdapater(this, windows, link));

        rv_msoffice = (RecyclerView) findViewById(R.id.rv_msoffice);
        rv_msoffice.setNestedScrollingEnabled(false);
        rv_msoffice.setLayoutManager(new LinearLayoutManager(this));
        rv_msoffice.setAdapter(new MsofficeListAdapater(this, msoffice));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items other than Share go to the superclass, which gives its default result.
        if (item.getItemId() == R.id.action_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, GlobalItem.share);
            // createChooser wraps the ACTION_SEND intent, so the user picks the target app each
            // time, under the R.string.share title.
            startActivity(Intent.createChooser(share, getString(R.string.share)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back leads to the exit screen, whose Cancel starts this screen again.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(MainActivity.this, Exit_Layout.class));
        // finish takes this screen off the back stack, so only the exit screen remains after Back.
        finish();
    }
}
