// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

/** The signals that the timed method calls collect. */
public class ClientConfig {
    public Long cachedId;
    public Long version;
    public Integer checkResult;
    public String encodedValue;
    public String stackTraceInfo;
    public Integer stackFlag;
    public long f0;
    public long g0;
    public String h0;
}
