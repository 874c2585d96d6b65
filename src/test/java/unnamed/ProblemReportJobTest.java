package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import de.solravik.floq.NCQAfqActivity;
import de.solravik.floq.HomeScreenJob;
import de.solravik.floq.StartApp;
import de.solravik.floq.ui.R;

/** A problem report filled in on the home screen's problem tab is kept in t_probl and uploaded. */
@Config(qualifiers = "w360dp-h640dp") // a phone's screen: the map under the form is in view
public class ProblemReportJobTest extends HomeScreenJob {
    static {
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // as on a device
    }

    @Test
    public void reportSavedAndQueued() throws Exception {
        NCQAfqActivity home = StartApp.home();
        // the home screen asked for location at start: allowed
        shadowOf(home.getApplication()).grantPermissions(shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertTrue(JobEnv.eventually(() -> TestController.getCtrlPrepStatic().hasUploadUrl()));
        home.getHelper().tabs.getChildAt(3).performClick();
        StartApp.idle();
        ProblemReportFragment tab = (ProblemReportFragment) home.getHelper().getCurrentPage();
        View v = tab.getView();
        // no fix yet: the tab says so (not an exception's text), and its map opens at its fallback place, not at 0/0
        assertEquals(StringResources.getFormatted(R.string.NCQA_PROBLEM_REPORT_GPS_INV_TOAST), ShadowToast.getTextOfLatestToast());
        assertTrue("map shown", StartApp.until(() -> tab.googleMap != null));
        assertEquals(new LatLng(52.5, 13.4), tab.googleMap.getCameraPosition().target);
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

        // a fix comes: the next report goes without asking, and t_probl gets the position the upload has
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.52);
        here.setLongitude(13.405);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        select(v, R.id.ncqa_prbl_info_mSpnTech, 1);
        select(v, R.id.ncqa_prbl_info_mSpnPrbl, 1);
        select(v, R.id.ncqa_prbl_info_mSpnPlace, 2);
        send.performClick();
        TestHost.settle();
        c = AppDatabase.getInstance().getDatabase().rawQuery("select lat, lon from t_probl order by rowid desc", null);
        assertEquals(2, c.getCount());
        assertTrue(c.moveToFirst());
        assertEquals(52.52f, c.getFloat(0), 0);
        assertEquals(13.405f, c.getFloat(1), 0);
        c.close();
        assertTrue(RatingJobTest.uploaded("\"LAT\":52.52"));

        // the own position's address, as the geocoder gives it, in the address field
        Address address = new Address(java.util.Locale.GERMANY);
        address.setThoroughfare("Unter den Linden");
        address.setSubThoroughfare("1");
        address.setPostalCode("10117");
        address.setLocality("Berlin");
        address.setLatitude(52.5172);
        address.setLongitude(13.3971);
        shadowOf(tab.gpsSource.geocoder).setFromLocation(java.util.Collections.singletonList(address));
        tab.googleMap.myLocationButtonClickListener.onMyLocationButtonClick();
        assertTrue(StartApp.until(() -> "Unter den Linden 1, 10117 Berlin".equals(tab.addressField.getText().toString())));
        // one without a postal code: the street and the town
        address.setPostalCode(null);
        tab.googleMap.myLocationButtonClickListener.onMyLocationButtonClick();
        assertTrue(StartApp.until(() -> "Unter den Linden 1, Berlin".equals(tab.addressField.getText().toString())));
    }

    static void select(View root, int id, int position) {
        ((Spinner) root.findViewById(id)).setSelection(position);
        TestHost.settle();
    }
}
