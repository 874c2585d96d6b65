package de.garrotec;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowWifiInfo;

import de.solravik.floq.mq.MQservice;
import de.solravik.floq.mq.MQsrvAct;
import de.solravik.floq.mq.MQsrvJob;
import unnamed.AppContext;
import unnamed.Prefs;
import unnamed.ServiceLauncher;
import unnamed.TrackingController;
import unnamed.WifiStateSampler;

/** Sets up the device (telephony, Wi-Fi, position, battery) and the MQ launch as the app does. */
final class MqTestSupport {
    static Application app;

    static Application setUp(File storage) {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app, "test", storage);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TrackingController.instance = null;
        ServiceLauncher.control = null;
        ServiceLauncher.launch(app, "KEY", "test", MQservice.class, MQsrvAct.class, MQsrvJob.class);
        ServiceLauncher.setTrackingEnabled(true);
        return app;
    }

    static CellInfo lteCell(int rssi) {
        return CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("262").setMnc("01").setCi(4711).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRssi(rssi).setRsrp(-100).build()).build();
    }

    static void setCells(CellInfo... cells) {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setAllCellInfo(Arrays.asList(cells));
        shadowOf(tm).setNetworkOperator("26201");
        shadowOf(tm).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
    }

    /** Wi-Fi connected; its external address is cached so no lookup leaves the machine. */
    static void setWifi() {
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"TestNet\"");
        shadowOf(info).setBSSID("00:1a:2b:3c:4d:5e");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(info).setRssi(-60);
        shadowOf(wm).setConnectionInfo(info);
        wm.setWifiEnabled(true);
        Map<String, Object> cache = new HashMap<>();
        cache.put("KEY", WifiStateSampler.getSsid(info) + WifiStateSampler.getBssid(info) + WifiStateSampler.formatIpAddress(info));
        cache.put("EIP", "192.0.2.10");
        cache.put("STIME", System.currentTimeMillis());
        new Prefs("NCsysStateDevWifi").write(cache);
    }

    static void setLocation() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(52.52);
        location.setLongitude(13.40);
        location.setAccuracy(8);
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    static void setBattery(int percent) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, percent).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_COLD));
    }
}
