package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import java.io.File;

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
}
