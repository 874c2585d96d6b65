/*
 * Keeps one process-wide application object in a static field and serves static accessors over it.
 * The first constructed instance becomes the singleton and installs a shutdown hook that logs the
 * exit and closes the file logger. onCreate initialises AppContext; a subclass then calls
 * initConfig, which reads the preferences, registers a change listener and applies the logging
 * settings, and re-applies them on every preference change. Activities report in through
 * attachActivity, and the first one attached triggers the storage check and captures the display
 * metrics. getInstance creates a placeholder instance when none exists, but getters that read the
 * static field directly need a real instance first.
 */
package fix.std.appl;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import fix.std.R;

import java.io.File;
import java.util.Date;

import unnamed.AppContext;
import unnamed.BasePreferenceActivity;
import unnamed.BooleanParameter;
import unnamed.CommonUtils;
import unnamed.DialogHelper;
import unnamed.FileLogger;
import unnamed.FilePrefDelegate;
import unnamed.FilePreference;
import unnamed.LogcatLogger;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.OptionList;
import unnamed.PreferenceHost;
import unnamed.StringResources;
import unnamed.StringUtil;
import unnamed.SwitchPrefDelegate;

public abstract class FXAapplication<E extends FXAapplication.Config> extends Application {

	/**
	 * Set only by the first constructor call and by getInstance's fallback; instances constructed
	 * later leave it unchanged.
	 */
	public static FXAapplication<? extends Config> instance = null;

	public BasePreferenceActivity activity;
	public AppState state;
	/**
	 * Derived in the constructor: true exactly when appCode is positive, so the placeholder built
	 * with code 0 is not debuggable.
	 */
	public final boolean debuggable;

	public final Class<? extends BasePreferenceActivity> activityClass;
	public final String appName;
	public final int appCode;
	/**
	 * Explicit version string from the five-argument constructor; when it is null, AppVersion
	 * falls back to the installed package's version name.
	 */
	public final String sourceName;

	public DisplayMetrics displayMetrics;
	public AppVersion appVersion;
	public String fullTitle;
    /**
     * Written once, on the first setActivity, as the negation of checkFileSystem;
     * isFileSystemError reports it.
     */
    public boolean initFailed;

	public final Date buildDate;

	public enum AppState {
		created, running, paused
	}
    /**
     * Preference keys whose text is looked up from string resources on every text() call, so the
     * key names follow the resource values.
     */
    public enum enTrl implements PreferenceHost.PreferenceKey {
        KEY     (R.string.FXA_APPLBASE_KEY),
        DEBUG   (R.string.FXA_APPLBASE_DEBUG),
        FLOG_FLAG(R.string.FXA_APPLBASE_FLOG_FLAG),
        FLOG_FLSH(R.string.FXA_APPLBASE_FLOG_FLUSH),
        FLOG_NAME(R.string.FXA_APPLBASE_FLOG_NAME)
        ;
        public final int id;

        enTrl(final int _id) {
            this.id = _id;
        }

        @Override
        public String text() {
            return StringResources.getString(id);
        }
    }

	/**
	 * Base preference set: a debug switch, a log-to-file switch, a flush switch and the log file
	 * path. Subclasses extend it and hand an instance to initConfig.
	 */
	public static class Config extends PreferenceHost {
		public final BooleanParameter mDbgFlg = new BooleanParameter(false);

		public final BooleanParameter mLogFileFlag = new BooleanParameter(false);
		public final BooleanParameter mLogFileFlush = new BooleanParameter(false);
		/**
		 * Starting path under the storage directory; _init replaces it when external storage is
		 * available.
		 */
		public final FilePreference mLogFile = new FilePreference(new File(getStorageDir(), "log.txt"));

		public Config() {
			this(enTrl.KEY);
		}

        public Config(final PreferenceHost.PreferenceKey key) {
            super(key);
            _init();
        }

        /**
         * Runs from every constructor, so each parameter is bound to its key before cnfRead can
         * load stored values into it.
         */
        public final void _init() {
            try {
                if (AppContext.isExternalStorageAvailable()){
                    // Any failure here, such as a null external cache directory, is swallowed and
                    // the path from the field initialiser stays in use.
                    mLogFile.setFile(new File(AppContext.get().getExternalCacheDir().getParentFile(), "log.txt"));
                }
            } catch (Throwable t){
                // no problem
            }

            SwitchPrefDelegate.createWithResId(this, mDbgFlg, enTrl.DEBUG);

            SwitchPrefDelegate.createWithResId(this, mLogFileFlag, enTrl.FLOG_FLAG);
            SwitchPrefDelegate.createWithResId(this, mLogFileFlush, enTrl.FLOG_FLSH);

            FilePrefDelegate.createFilePref(this, mLogFile, enTrl.FLOG_NAME, false, ".txt");
        }
	}

	/**
	 * Parsed form of a version string. Major and minor come from the first two dot-separated
	 * parts, and majorMinor joins them.
	 */
	public static final class AppVersion {
		public final int major, minor;
		public final Date buildDate;
        public final String versionName;
		public final String majorMinor;

        public AppVersion(final Date buildDate, String control) {
			PackageInfo packageInfo = getPackageInfo();

            // With no explicit string, the installed package's version name is used, or "0.0.0"
            // when package info cannot be read.
            if (control == null){
                control = packageInfo!= null ? packageInfo.versionName : "0.0.0";
            }
            this.versionName = control;

            // Example: "2.5.13" splits into three parts, giving major 2, minor 5 and majorMinor
            // "2.5". "3" gives 3.0, and "1.x" gives 1.0.
            OptionList split = StringUtil.split(this.versionName, "\\.");
            major = parseSegment(split, 0);
            minor = parseSegment(split, 1);
            final int dev = parseSegment(split, 2);
			this.majorMinor = major + "." + minor;

			this.buildDate = buildDate;
		}

        /**
         * Returns 0 for an index past the end or for a non-numeric segment, so a malformed version
         * never throws.
         */
        public static int parseSegment(final OptionList split, final int idx) {
            if (idx >= split.size()) return 0;
            try{
                return Integer.parseInt(split.get(idx));
            } catch (final NumberFormatException ne){
                // not a number
            }
            return 0;
        }

		public Date getBuildDate() {
			return buildDate;
		}

		public String getMajorMinor() {
			return majorMinor;
		}

		@Override
		public String toString() {
			return versionName;
		}
	}

	public final E getConfig() {
		return config;
	}

	/**
	 * Null until initConfig runs; isDebug and applyLogSettings dereference it.
	 */
	public E config;

	// =============== =============== =============== ===============
	// Instance interface
	// =============== =============== =============== ===============

	public FXAapplication(
			Class<? extends BasePreferenceActivity> activityClass,
			String appName,
			int appCode,
			Date buildDate) {
		// Passing null as the version makes AppVersion use the package version name.
		this(activityClass, appName, appCode, buildDate, null);
	}

	public FXAapplication(
			Class<? extends BasePreferenceActivity> activityClass,
			String appName,
			int appCode,
			Date buildDate,
			String versionCode) {
        debuggable = appCode>0;

		this.activityClass = activityClass;
		this.appName = appName;
		this.appCode = appCode;

		this.buildDate = buildDate;
		this.sourceName = versionCode;

		// Only the first instance registers itself. The getInstance fallback also passes through
		// here, so its hook is the one installed when no real instance came first.
		if (instance == null) {
			// avoid multiple inits, just in case

			instance = this;
			Runtime.getRuntime().addShutdownHook(
					new Thread() {
						@Override
						public void run() {
							// getFullTitle reads the static instance, which is non-null by then
							// because this hook is only added after instance is set.
							Logger2.infoFormatted("FXAapplication", "App exited.", getFullTitle());
							FileLogger.shutdown();
						}
					});
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
        // AppContext must be ready before queryPackageInfo, Config._init's external path or
        // getStorageDir use it, so initConfig has to come after this.
        AppContext.init(this, appName, null);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		AppContext.release();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	// =============== =============== =============== ===============
	// static
	// =============== =============== =============== ===============

	public static AppVersion getAppVersion() {
		// Built lazily on first call and cached. This reads instance directly, so it throws if no
		// instance exists yet.
		if (instance.appVersion == null)
			instance.appVersion = new AppVersion(instance.buildDate, instance.sourceName);
		return instance.appVersion;
	}

	/**
	 * Any failure, for example before AppContext is initialised, yields null instead of an
	 * exception.
	 */
	public static PackageInfo queryPackageInfo() {
		Application appContext = AppContext.get();
		try {
			return appContext.getPackageManager().getPackageInfo(
					appContext.getPackageName(), 0);
		} catch (Throwable ignored) {
		}

		return null;
	}

	public static PackageInfo getPackageInfo() {
		return queryPackageInfo();
	}

	public static BasePreferenceActivity getActivity() {
		return getInstance().activity;
	}

	/**
	 * False while no activity is attached, because isInstance(null) is false. True only for an
	 * activity of the configured class in the running state.
	 */
	public static boolean isActivityRunning() {
		return instance.activityClass.isInstance(instance.activity)
				&& instance.state == AppState.running;
	}

	public static BasePreferenceActivity getCurrentActivity() {
		return getInstance().activity;
	}

	public static float getDensity() {
		DisplayMetrics displayMetrics = FXAapplication.getDisplayMetrics();
		// Until the first activity is attached, displayMetrics is null and the fixed density 1.5
		// is returned.
		return displayMetrics == null ? 1.5f : displayMetrics.density;
	}

	public static DisplayMetrics getDisplayMetrics() {
		return getInstance().displayMetrics;
	}

	public static Class<? extends BasePreferenceActivity> getActivityClass() {
		return getInstance().activityClass;
	}

	public static int getAppCode() {
		return instance.appCode;
	}

	public static boolean isDebug() {
		// True for a debug build or when the user's debug switch is on; the switch check needs
		// initConfig to have run.
		return AppContext.isDebugBuild() || getInstance().getConfig().mDbgFlg.value;
	}

	public static boolean isDebuggable() {
		return getInstance().debuggable;
	}

	public static boolean isEmulator() {
		return Build.FINGERPRINT.startsWith("generic");
	}

    public static boolean isFileSystemError(){
        return getInstance().initFailed;
    }

	public static String getAppName() {
		return getInstance().appName;
	}

	public static String getFullTitle() {
		// Cached after the first call as the app name, " - ", and the version string.
		if (instance.fullTitle == null)
			instance.fullTitle = getAppName() + " - " + getAppVersion();
		return instance.fullTitle;
	}

    public static File getStorageDir(){
        return AppContext.getStorageDir();
    }

	public static FXAapplication<? extends Config> getInstance() {
		if (instance != null)
			return instance;

		// Placeholder with no activity class, code 0 and the current time as build date, so static
		// getters still work when the real application never registered.
		FXAapplication<Config> fallback = new FXAapplication<Config>(null, "FXA_Default", 0, new Date()) {
			// do nothing
		};
		instance = fallback;

        // Giving the placeholder a default Config lets isDebug and the logging setup work; the
        // warning is logged after that so it reaches the configured loggers.
        fallback.initConfig(new Config());
		Logger2.warning("FXAapplication", "Not installed!");

		return instance;
	}

	public static void attachActivity(
            final BasePreferenceActivity activity,
            String tag,
            AppState state) {
        if (isDebug()){
            Logger2.debug(tag, CommonUtils.getCallerMethodName(2));
        }
		getInstance().setActivity(activity, state);
	}

	// =============== =============== =============== ===============
	// helpers
	// =============== =============== =============== ===============

    @Deprecated
    public static void legacyInit() {
    }

    /**
     * On a missing storage directory, this shows an error dialog whose callback ends the process
     * with status -1 on any result. It returns false at once, without waiting for the dialog.
     */
    public boolean checkFileSystem() {
        if (!getStorageDir().exists()){
            MessageDialogs.showErrorResCallback(R.string.FXA_APP_INIT_FILESYS_ERR,
                    new DialogHelper(DialogHelper.DialogMode.cancel){
                        @Override
                        public void onResult( boolean result ) {
                            System.exit(-1); // not much to do
                        }
                    });
            return false;
        }
        return true;
    }

    public void setActivity(final BasePreferenceActivity activity, AppState state) {
        // The first attach is detected by the activity field still being null, so the one-time
        // setup below runs once per process.
        boolean first = this.activity==null;
        this.activity = activity;
        this.state = state;

        if (first){
            // Needs a non-null activity with a window, because the default display's metrics are
            // read from it.
            this.initFailed = !checkFileSystem();

            displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay()
                    .getMetrics(displayMetrics);
        }
    }

	/**
	 * Order matters. The config is stored and read, the listener is registered so later changes
	 * re-run refresh, and refresh runs once so logging reflects the stored values immediately.
	 */
	public void initConfig(final E _config) {
        config = _config;
        this.config.cnfRead();
        this.config.nfAdd(new PreferenceHost.Notifier() {
            @Override
            public void onChanged() {
                refresh();
            }
        });

        refresh();

		Logger2.infoFormatted(getAppName(), "(%s) started successfully.", getFullTitle());
	}

    public final void applyLogSettings() {
        LogcatLogger.init();

        // The file logger is always shut down first, so switching it off or changing the path
        // closes the old file before a new one is opened.
        FileLogger.shutdown();
        if (config.mLogFileFlag.value){
            FileLogger.init(config.mLogFile.getFile(), config.mLogFileFlush.value);
        }
    }

    /**
     * Subclass hook run on every preference change; an override that skips super also skips the
     * log settings.
     */
    public void refresh(){
        applyLogSettings();
    }

    public String getTitle(){
        return getFullTitle();
    }
}
