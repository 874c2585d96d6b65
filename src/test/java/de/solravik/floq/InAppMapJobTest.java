package de.solravik.floq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.solravik.floq.ui.R;
import unnamed.AppDatabase;
import unnamed.InAppMapFragment2;

/** The in-app map tab shows the stored results as markers, its filter dialog hides them, a tap offers the route. */
public class InAppMapJobTest extends HomeScreenJob {
    @Test
    public void markersFilterRoute() throws Exception {
        NCQAfqActivity home = StartApp.home();
        // the home screen asked for location at start: allowed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(shadowOf(home).getLastRequestedPermission().requestedPermissions);
        for (int i = 0; i < 2; i++) {
            ContentValues t = new ContentValues();
            t.put("time", System.currentTimeMillis() - 3000 + i * 1000);
            t.put("lat", 52.5f + i * 0.1f);
            t.put("lon", 13.4f);
            t.put("ping", 30f);
            t.put("dl", 500000f);
            t.put("ul", 200000f);
            AppDatabase.getInstance().getDatabase().insert("t_test", null, t);
        }
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.45);
        here.setLongitude(13.3);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        home.getHelper().tabs.getChildAt(1).performClick();
        StartApp.idle();
        InAppMapFragment2 tab = (InAppMapFragment2) home.getHelper().getCurrentPage();
        SupportMapFragment mapFragment = (SupportMapFragment) tab.presenter.getFragmentManager().findFragmentById(R.id.ncqa_inapp_map);
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        StartApp.idle();
        assertTrue("two result markers", StartApp.until(() -> visibleMarkers(map[0]) == 2));

        // filter: own measurements off
        home.findViewById(R.id.ncqa_inapp_map_mTxt_Method).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String filter = StartApp.lastDialog();
        assertTrue(filter, filter.contains(home.getString(R.string.NCQA_TAB_INAPP_MAP_AVERAGE)) && filter.contains(home.getString(R.string.NCQA_TAB_INAPP_MAP_FILTER_SHOW_MESS)));
        ((android.widget.CheckBox) dialog.findViewById(R.id.ncqa_inapp_map_mCBoxMess)).setChecked(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("markers hidden", StartApp.until(() -> visibleMarkers(map[0]) == 0));

        // a tap on the map offers the route there from the own position
        while (shadowOf(home).getNextStartedActivity() != null) ; // the start's own requests
        map[0].moveCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(14));
        map[0].mapClickListener.onMapClick(new LatLng(52.5, 13.4));
        StartApp.idle();
        assertTrue(StartApp.lastDialog(), StartApp.lastDialog().contains(home.getString(R.string.NCQA_TAB_INAPP_MAP_LOC_NAVIGATION_TEXT)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.idle();
        Intent route = shadowOf(home).getNextStartedActivity();
        assertEquals("com.google.android.maps.MapsActivity", route.getComponent().getClassName());
        assertEquals("http://ditu.google.de/maps?f=d&source=s_d&saddr=52.45,13.3&daddr=52.5,13.4", route.getDataString());
    }

    static int visibleMarkers(GoogleMap map) {
        int n = 0;
        for (com.google.android.gms.maps.model.Marker m : map.markers) if (m.isVisible()) n++;
        return n;
    }
}
