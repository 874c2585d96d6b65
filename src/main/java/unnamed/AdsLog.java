package unnamed;

import android.util.Log;

/** Verbose logging under the "Ads" tag, gated by a flag. */
@Retained
public final class AdsLog extends AdsLog2 {

  /**
   * Send a {@link android.util.Log#VERBOSE} log message.
   *
   * @param message The message you would like logged.
   */
  public static void verbose(String message) {
    if (isLoggable()) {
      Log.v("Ads", message);
    }
  }

  public static boolean isLoggable() {
    // The platform log level is checked first, so the flag is read only when VERBOSE is enabled.
    if (!isLoggable(Log.VERBOSE)) {
      return false;
    }

    Flag<Boolean> flag = Flags.verboseLogging;
    Boolean override = FlagRegistry.getInstance().getValue(flag);
    // Unboxed directly, so the provider must return a non-null value for this flag.
    return override.booleanValue();
  }
}
