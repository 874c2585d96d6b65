// Stand-in for the ads SDK's cache entry (Volley's Cache.Entry), which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.List;
import java.util.Map;

public class CacheEntryInput {
    public byte[] data;
    public String tag;
    public long serverTimeMs;
    public long lastMod;
    public long softExp;
    public long finalExp;
    public List<HttpHeader> headers;
    public Map<String, String> headerMap;
}
