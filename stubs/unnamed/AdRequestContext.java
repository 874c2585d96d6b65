// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import org.json.JSONObject;

/** One ad request with the server's answer. */
public class AdRequestContext {
    public AdRequestInfo2 request;
    public AdConfig adSlot;
    public int attempt;
    public Placement placement;
    public AdSizeInfo timing;
    public AdSizeInfo versionInfo;
    public long startTime;
    public long timeoutMs;
    public JSONObject extras;
    public AdExtension response;
    public boolean isEnabled;
}
