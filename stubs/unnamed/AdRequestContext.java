// Stand-in for the ads SDK's ad request state, which can't be had here: play-services-ads is not served.
package unnamed;

import org.json.JSONObject;

public class AdRequestContext {
    public Request request;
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

    public static class Request {
        public AdRequestInfo2 requestInfo;
        public String adUnitId;
        public AdRequestInfo2 adRequest;
        public String queryData;
    }
}
