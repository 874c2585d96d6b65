/*
 * Null-tolerant helpers over AdSettings. isAllowed returns false when the settings or session is
 * null, and getSession returns null for null settings; otherwise both delegate to the settings
 * object.
 */
package unnamed;

@DoNotObfuscate
public final class SessionUtils {

    public static boolean isAllowed(AdSettings settings, Session location, String... permissions) {
        if (settings == null || location == null) {
            return false;
        }
        return settings.allows(location, permissions);
    }

    public static Session getSession(AdSettings settings) {
        if (settings == null) {
            return null;
        }
        return settings.getSession();
    }

}
