package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

/** Asks once to leave the app out of battery optimisation, so its services keep running. */
public final class PowerSaveHelper {
    public static final String PERMISSION = "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS";
    public static Activity activity;

    public static void showPowerHint(final Activity host, int titleId, int messageId, int buttonId) {
        final SharedPreferences prefs = host.getSharedPreferences("PowerSaveHelper", Context.MODE_PRIVATE);
        PowerManager pm = (PowerManager) host.getSystemService(Context.POWER_SERVICE);
        if (prefs.getBoolean("shown", false) || pm.isIgnoringBatteryOptimizations(host.getPackageName())) return;
        activity = host;
        new AlertDialog.Builder(host).setTitle(titleId).setMessage(messageId)
            .setPositiveButton(buttonId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    prefs.edit().putBoolean("shown", true).apply();
                    ActivityCompat.requestPermissions(host, new String[] {PERMISSION}, 111);
                }
            }).show();
    }

    /** Opens the system's question to leave the app out of battery optimisation. */
    public static void onPowerPermissionGranted() {
        if (activity == null) return;
        activity.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
            Uri.parse("package:" + activity.getPackageName())));
    }
}
