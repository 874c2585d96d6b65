package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import de.solravik.floq.NCQAfqActivity;
import de.solravik.floq.HomeScreenJob;
import de.solravik.floq.StartApp;
import de.solravik.floq.ui.res.NCQAuiResFrgmtMap;

/** J4/J5: the home screen's results tab: its list (filter, share, delete) and its map (markers, details, next/previous). */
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

        // share the selected test
        while (shadowOf(home).getNextStartedActivity() != null) ; // the start's own requests
        list.updateSelection(0);
        list.collectItemsForDelete();
        Intent chooser = shadowOf(list.getActivity()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertFalse(send.getStringExtra(Intent.EXTRA_TEXT).isEmpty());

        // delete it
        list.confirmDelete();
        TestHost.settle();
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
        assertEquals(0, map.markerIndex);
        assertTrue(map.contentLayout.getChildCount() > 0);
        assertNull("the newest is the problem report", map.selectedRecord);
        map.selectNext();
        assertEquals(1, map.markerIndex);
        assertNotNull("then the speed test", map.selectedRecord);
        map.selectPrevious();
        assertEquals(0, map.markerIndex);
    }
}
