// Stand-in for the ads SDK's ad slot configuration, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.List;

public class AdConfig {
    public List<String> impressionUrls;
    public List<String> clickUrls;
    public List<String> errorUrls;
    public int refreshCount;
    public long lifetime;
    public boolean rewarded;
    public long duration;
    public long interval;
    public String payload;
    public Reward reward;
    public List<String> finishUrls;
    public boolean interstitial;
    public AdOptions options;
    public List<String> debugUrls;
    public String adType;
    public boolean testMode;
    public boolean autoPlay;
    public List<String> closeUrls;
    public boolean closable;
    public String contentId;
}
