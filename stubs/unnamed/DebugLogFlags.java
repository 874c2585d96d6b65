// Stand-in for the ads SDK's request debug log, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.Map;

public final class DebugLogFlags {
    public DebugLogFlags(Object unused) {
    }

    public static boolean isEnabled() {
        return DebugLogs.isDebugEnabled();
    }

    public void log(String url, String method, Map<String, String> headers, byte[] body) throws RequestException {
        AdsLog2.debug(method + " " + url + " " + headers + (body == null ? "" : " (" + body.length + " bytes)"));
    }

    private static volatile boolean adIdFake;

    /** Set from the ad id's "fake for debug logging" answer. */
    public static void setEnabled(boolean value) {
        adIdFake = value;
    }
}
