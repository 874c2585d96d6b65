// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class DownloadManagerDelegate {
    public final AdMetadata info;
    public final boolean forceReload;

    public DownloadManagerDelegate(AdMetadata info, boolean forceReload) {
        this.info = info;
        this.forceReload = forceReload;
    }
}
