/*
 * Decides whether a service may go ahead based on the battery. It reads the latest battery
 * broadcast and allows the work while charging or full, or while the charge fraction is at least
 * limit.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public abstract class BatteryLimitChecker {

    public final boolean isBatteryAboveLimit(Service service, double limit) {
        // A null receiver subscribes to nothing; the call just returns the sticky battery
        // broadcast.
        Intent intentRet = service.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = intentRet.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // 2 = charging, 5 = full
        boolean mCharging = status == 2 ||
                status == 5;
        double batteryLevel = intentRet.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        double batteryScale = intentRet.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // limit is compared with this fraction. For example, level 40 of scale 100 gives 0.4, so a
        // limit of 0.5 fails unless the device is charging.
        double batteryPct = batteryLevel / batteryScale;
        if (!mCharging && !(limit <= batteryPct)) {
            Logger2.info("NCQAsrvBaseCtrlA", "Battery limit!");
            return false;
        } else {
            return true;
        }
    }

}
