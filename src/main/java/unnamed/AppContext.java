package unnamed;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.List;

/** Holds the running Application, its name and its storage dir for code without a Context. */
public final class AppContext {
    public static Application app;
    public static String appName;
    public static File storageDir;
    public static boolean testMode;

    /** storage null means the app's files dir. */
    public static void init(Application application, String name, File storage) {
        app = application;
        appName = name;
        storageDir = storage != null ? storage : application.getFilesDir();
        storageDir.mkdirs();
    }

    public static void release() {
        app = null;
    }

    public static Application get() {
        return app;
    }

    public static Application getCurrent() {
        return app;
    }

    public static Context getContext() {
        return app;
    }

    /** null before init. */
    public static File getStorageDir() {
        return storageDir;
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static boolean isDebugBuild() {
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /** Runtime permissions the app asks for. */
    public enum Permission {
        ACCESS_COARSE_LOCATION,
        ACCESS_FINE_LOCATION,
        ACTIVITY_RECOGNITION,
        READ_PHONE_STATE,
        ACCESS_BACKGROUND_LOCATION;

        public String text() {
            return "android.permission." + name();
        }
    }

    public static boolean hasPermission(Permission permission) {
        return app != null && app.checkSelfPermission(permission.text()) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the user for the permissions not yet granted. */
    public static void requestPermissions(Activity activity, Permission... permissions) {
        List<String> missing = new ArrayList<>();
        for (Permission permission : permissions)
            if (!hasPermission(permission)) missing.add(permission.text());
        if (activity != null && !missing.isEmpty())
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 0);
    }

    public static void requestPermission(Activity activity, Permission permission) {
        requestPermissions(activity, permission);
    }

    public static WifiManager getWifiManager() {
        return (WifiManager) app.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The telephony of SIM slot 0 or 1; slot 0 falls back to the default one, slot 1 is null
     * without a second active subscription.
     */
    public static TelephonyManager getTelephonyManager(int slot) {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= 24 && hasPermission(Permission.READ_PHONE_STATE)) {
                SubscriptionManager sm = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                List<SubscriptionInfo> subs = sm.getActiveSubscriptionInfoList();
                if (subs != null && slot < subs.size()) {
                    return tm.createForSubscriptionId(subs.get(slot).getSubscriptionId());
                }
            }
        } catch (Throwable ignored) {
        }
        return slot == 0 ? tm : null;
    }

    public static TelephonyManager telephony(int slot) {
        return getTelephonyManager(slot);
    }
}
