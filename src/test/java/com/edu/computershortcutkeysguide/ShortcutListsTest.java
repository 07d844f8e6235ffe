/*
 * Robolectric tests that build the main screen before each test and read rows through row(). They
 * check each row's text, icon and card width. They also check that clicking a row starts the right
 * screen, which assertShows then builds from that same intent to check its title, loaded URL and
 * asset file.
 */
package com.edu.computershortcutkeysguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 to 3: the start screen's two lists and the pages their rows open. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutListsTest {
    MainActivity main;

    @Before
    public void start() {
        // Reset before setup, so that clicks from other tests cannot trigger an interstitial
        // during these ones.
        GlobalItem.total_click = 0;
        main = Robolectric.setupActivity(MainActivity.class);
        // Runs pending layout so the row holders exist before any test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static NotesHolder row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // need the looper idled first.
        return (NotesHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void startShowsBothListsAsCards() {
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, MainActivity.width);
        WindowsListAdapater windows = (WindowsListAdapater) main.rv_windows.getAdapter();
        MsofficeListAdapater office = (MsofficeListAdapater) main.rv_msoffice.getAdapter();
        // Five, matching the five Office titles added in MainActivity.
        assertEquals(5, office.getItemCount());
        // getGlobalVisibleRect returns true only when some of the first card is on screen.
        assertTrue(row(main.rv_windows, 0).cv_note.getGlobalVisibleRect(new Rect()));
        for (RecyclerView list : new RecyclerView[] {main.rv_windows, main.rv_msoffice}) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                NotesHolder holder = row(list, i);
                // Picks the title list of whichever adapter feeds the list being checked.
                String text = (list == main.rv_windows ? windows.notelist : office.notelist).get(i);
                assertEquals(text, holder.txt_notes.getText().toString());
                assertNotNull(holder.img_notes.getDrawable());
                assertEquals(MainActivity.width, holder.cv_note.getLayoutParams().width);
            }
        }
    }

    @Test
    public void windowsRowOpensItsPage() throws Exception {
        WindowsListAdapater windows = (WindowsListAdapater) main.rv_windows.getAdapter();
        // Row 1 is the Windows logo key entry, so the page expected is its paired link.
        row(main.rv_windows, 1).cv_note.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertShows(intent, windows.notelist.get(1), windows.link.get(1));
    }

    @Test
    public void officeRowsOpenTheirPages() throws Exception {
        // Follows MainActivity's Office order. The Excel and Word rows start WebviewActivity
        // directly; Access, Outlook and PowerPoint start subclasses that put their own title and
        // path into the intent.
        Class<?>[] screens = {MSAccess.class, WebviewActivity.class, MSOutlook.class, MSPowerPoint.class,
                WebviewActivity.class};
        String[] pages = {"access", "excel", "outlook", "powerpoint", "word"};
        for (int i = 0; i < pages.length; i++) {
            NotesHolder holder = row(main.rv_msoffice, i);
            holder.cv_note.performClick();
            // getNextStartedActivity removes the intent it returns, so each round reads only the
            // screen started by this click.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertShows(intent, holder.txt_notes.getText().toString(), "msoffice/" + pages[i] + ".html");
        }
    }

    /** Starts the screen the intent names and checks its title, its loaded page and that the page exists. */
    static void assertShows(Intent intent, String title, String path) throws Exception {
        Class<? extends WebviewActivity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(WebviewActivity.class);
        // Passing the intent to buildActivity lets a subclass's putExtra calls add to it before
        // WebviewActivity reads the extras.
        WebviewActivity page = Robolectric.buildActivity(screen, intent).setup().get();
        assertEquals(title, page.getSupportActionBar().getTitle());
        assertEquals("file:///android_asset/" + path, shadowOf(page.webview).getLastLoadedUrl());
        // open throws IOException when the asset is missing, failing the test; close releases the
        // stream.
        page.getAssets().open(path).close();
    }
}
