package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ActionBarContextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import de.solravik.floq.NCQAfqActivity;
import de.solravik.floq.HomeScreenJob;
import de.solravik.floq.StartApp;
import de.solravik.floq.ui.R;
import de.solravik.floq.ui.res.NCQAuiResFrgmtMap;

/** The home screen's results tab: its list (filter, share, delete) and its map (markers, details, next/previous). */
public class ResultsJobTest extends HomeScreenJob {
    @Test
    public void listFilterShareDeleteAndMap() throws Exception {
        NCQAfqActivity home = StartApp.home();
        // the tab before any result
        home.getHelper().tabs.getChildAt(2).performClick();
        StartApp.idle();
        ResultsHost tab = (ResultsHost) home.getHelper().getCurrentPage();
        ResultsListFragment list = (ResultsListFragment) tab.getCurrentTab();
        assertEquals(0, list.adapter.getCount());

        long now = System.currentTimeMillis();
        SQLiteDatabase db = AppDatabase.getInstance().getDatabase();
        for (int i = 0; i < 2; i++) {
            ContentValues t = new ContentValues();
            t.put("time", now - 3000 + i * 1000);
            t.put("lat", 52.5f + i * 0.01f);
            t.put("lon", 13.4f);
            t.put("netw", NetworkType.cellular.ordinal());
            t.put("place", PlaceType.indoor.ordinal());
            t.put("ping", 30f);
            t.put("dl", 500000f);
            t.put("ul", 200000f);
            t.put("b_ping", 20f);
            t.put("b_dl", 800000f);
            t.put("b_ul", 300000f);
            db.insert("t_test", null, t);
        }
        ContentValues p = new ContentValues();
        p.put("time", now - 500);
        p.put("lat", 52.52f);
        p.put("lon", 13.41f);
        p.put("tech", 1);
        p.put("type", 1);
        p.put("place", 1);
        p.put("comm", "no signal");
        db.insert("t_probl", null, p);
        db.execSQL("insert into t_netw (time, test_time, level, long_cid) values (?, ?, ?, ?)", new Object[]{now - 3000, now - 3000, -80f, 70000});

        list.reloadItems();
        assertEquals(3, list.adapter.getCount());

        // filter: without problem reports
        list.openFilterDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup form = (ViewGroup) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        ((CheckBox) form.getChildAt(form.getChildCount() - 1)).setChecked(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        assertEquals(2, list.adapter.getCount());

        // a long press selects the test and starts the selection bar; share it through the bar
        while (shadowOf(home).getNextStartedActivity() != null) ; // the start's own requests
        long t = SystemClock.uptimeMillis();
        list.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(1, list.adapter.getSelectedCount());
        barItem(home, R.string.NCQA_RESULTS_MENU_SHARE);
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
        assertTrue(JobEnv.eventually(() -> { TestHost.settle(); return shadowOf(home).peekNextStartedActivity() != null && list.adapter.getSelectedCount() == 0; }));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertFalse(send.getStringExtra(Intent.EXTRA_TEXT).isEmpty());

        // in the selection bar a tap selects it again; delete it through the bar
        list.listView.getChildAt(0).performClick();
        assertEquals(1, list.adapter.getSelectedCount());
        barItem(home, R.string.NCQA_RESULTS_MENU_DELETE);
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
        assertTrue(JobEnv.eventually(() -> { TestHost.settle(); return TestResultTable.count() == 1; }));
        list.reloadItems();
        assertEquals(1, list.adapter.getCount());

        // the map with every result: markers, the details of the chosen one, next and previous
        ResultsListFragment.filter.setShowProbl(true);
        list.reloadItems();
        tab.openItem(0);
        TestHost.settle();
        NCQAuiResFrgmtMap map = (NCQAuiResFrgmtMap) (Object) tab.getCurrentTab();
        assertTrue(JobEnv.eventually(() -> { TestHost.settle(); return map.resultHelper != null; }));
        assertEquals(2, map.markers.size());
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) home.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
        assertEquals("filter, share, previous, next", 4, menu.size());
        assertEquals(0, map.markerIndex);
        assertTrue(map.contentLayout.getChildCount() > 0);
        assertNull("the newest is the problem report", map.selectedRecord);
        ((androidx.appcompat.view.menu.MenuItemImpl) menu.getItem(3)).invoke(); // next
        assertEquals(1, map.markerIndex);
        assertNotNull("then the speed test", map.selectedRecord);
        String details = StartApp.texts(map.contentLayout);
        assertTrue(details, details.contains(home.getString(R.string.NCQA_RESULT_DETAILS_ITEM_MIN, map.latencyFormatter.format(20f)))
                && details.contains(home.getString(R.string.NCQA_RESULT_DETAILS_ITEM_MAX, map.speedFormatter.format(800000f)))
                && details.contains(home.getString(R.string.NCQA_RESULT_DETAILS_ITEM_MAX, map.speedFormatter.format(300000f))));
        assertTrue(details, details.contains("70000"));
        ((androidx.appcompat.view.menu.MenuItemImpl) menu.getItem(2)).invoke(); // previous
        assertEquals(0, map.markerIndex);
    }

    /** Taps the item with this title in the selection bar's overflow. */
    static void barItem(NCQAfqActivity home, int title) {
        ((ActionBarContextView) home.findViewById(androidx.appcompat.R.id.action_context_bar)).showOverflowMenu();
        TestHost.settle();
        ListView items = (ListView) shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) titles.add(items.getItemAtPosition(i).toString());
        int i = titles.indexOf(home.getString(title));
        assertEquals(titles.toString(), i, titles.lastIndexOf(home.getString(title)));
        items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
        TestHost.settle();
    }
}
