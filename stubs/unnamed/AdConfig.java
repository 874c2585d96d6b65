// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.List;

/** The ad server's answer for one slot; error codes stand for "no ad". */
public class AdConfig {
    public final int errorCode;
    public long retainedValue;
    public boolean isNative;
    public boolean usesCustomRenderer;
    public Object providerData;
    public Object providerOptions;
    public List<String> impressionUrls;
    public List<String> clickUrls;
    public List<String> errorUrls;
    public List<String> finishUrls;
    public List<String> debugUrls;
    public List<String> closeUrls;
    public int refreshCount;
    public int orientation;
    public long lifetime;
    public long duration;
    public long interval;
    public long refreshInterval;
    public long activeView;
    public long nativeExpress;
    public long customRendering;
    public boolean rewarded;
    public boolean interstitial;
    public boolean testMode;
    public boolean autoPlay;
    public boolean closable;
    public boolean rewardedInfo;
    public boolean adapterResponses;
    public boolean renderInBrowser;
    public boolean trackingId;
    public String payload;
    public String adType;
    public String contentId;
    public String contentUrlOptedOut;
    public String safeBrowsing;
    public String responseInfo;
    public Reward reward;
    public AdOptions options;
    public AdOptions rewardGranted;

    public AdConfig(int errorCode) {
        this.errorCode = errorCode;
    }

    public AdConfig(int errorCode, long retainedValue) {
        this(errorCode);
        this.retainedValue = retainedValue;
    }
}
