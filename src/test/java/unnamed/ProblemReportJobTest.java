package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import de.solravik.floq.NCQAfqActivity;
import de.solravik.floq.HomeScreenJob;
import de.solravik.floq.StartApp;
import de.solravik.floq.ui.R;

/** J8: a problem report filled in on the home screen's problem tab is kept in t_probl and uploaded. */
public class ProblemReportJobTest extends HomeScreenJob {
    static {
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // as on a device
    }

    @Test
    public void reportSavedAndQueued() throws Exception {
        NCQAfqActivity home = StartApp.home();
        assertTrue(JobEnv.eventually(() -> TestController.getCtrlPrepStatic().hasUploadUrl()));
        home.getHelper().tabs.getChildAt(3).performClick();
        StartApp.idle();
        ProblemReportFragment tab = (ProblemReportFragment) home.getHelper().getCurrentPage();
        View v = tab.getView();
        View send = v.findViewById(R.id.ncqa_prbl_info_mBtnSend);
        select(v, R.id.ncqa_prbl_info_mSpnTech, 1);
        select(v, R.id.ncqa_prbl_info_mSpnPrbl, 1);
        assertFalse("no place chosen: nothing to send", send.isEnabled());
        select(v, R.id.ncqa_prbl_info_mSpnPlace, 2);
        assertTrue(send.isEnabled());

        // the comment stays empty; no position is known, so the app asks before sending
        send.performClick();
        TestHost.settle();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.settle();

        Cursor c = AppDatabase.getInstance().getDatabase().rawQuery("select type, place, comm from t_probl", null);
        assertTrue(c.moveToFirst());
        assertEquals(ProblemReport.ProblemKind.getAllKinds().get(1).ordinal(), c.getInt(0));
        assertEquals(PlaceType.getAll().get(2).ordinal(), c.getInt(1));
        c.close();
        assertTrue(RatingJobTest.uploaded("\"COMMENT\":\"\""));
        assertEquals("form reset after sending", 0, ((Spinner) v.findViewById(R.id.ncqa_prbl_info_mSpnTech)).getSelectedItemPosition());
    }

    static void select(View root, int id, int position) {
        ((Spinner) root.findViewById(id)).setSelection(position);
        TestHost.settle();
    }
}
