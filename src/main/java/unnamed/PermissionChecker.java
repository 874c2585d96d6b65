/*
 * Checks a permission in two stages: the platform grant for the pid and uid, then the app op tied
 * to the permission, if it has one. Results are 0 for granted, -1 for denied or no package for the
 * uid, and -2 when the app op is refused.
 */
package unnamed;

import androidx.core.app.AppOpsManagerCompat;
import android.content.Context;

public final class PermissionChecker {

    public static int checkOwnPermission(Context ctx, String perm) {
        // Checks the calling process itself, using its own pid, uid and package name.
        return checkPermission(ctx, perm, android.os.Process.myPid(), android.os.Process.myUid(), ctx.getPackageName());
    }

    public static int checkPermission(Context ctx, String permission, int pid, int uid, String packageName) {
        if (ctx.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }
        String op = AppOpsManagerCompat.permissionToOp(permission);
        // A permission with no matching app op is decided by the platform check alone.
        if (op == null) {
            return 0;
        }
        // A null package is resolved to the first package of the uid; a uid with no packages is
        // reported as denied.
        if (packageName == null) {
            String[] packagesForUid = ctx.getPackageManager().getPackagesForUid(uid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        // Any non-zero app-op mode maps to -2.
        return AppOpsManagerCompat.noteProxyOpNoThrow(ctx, op, packageName) != 0 ? -2 : 0;
    }

}
