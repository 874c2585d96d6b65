/*
 * Gates debug logging on a registered flag, which is looked up again on every call so a change
 * takes effect at once.
 */
package unnamed;

@Preserved
public final class DebugLogs {

    public static boolean isDebugEnabled() {
        Flag<Boolean> flag = Flags.DEBUG_LOGS_ENABLED;
        return FlagRegistry.getInstance().getValue(flag).booleanValue();
    }

    public static void logIfEnabled(String str) {
        Flag<Boolean> flag = Flags.DEBUG_LOGS_ENABLED;
        if (FlagRegistry.getInstance().getValue(flag).booleanValue()) {
            AdsLog2.debug(str);
        }
    }
}
