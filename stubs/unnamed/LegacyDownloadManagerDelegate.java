// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class LegacyDownloadManagerDelegate extends DownloadManagerDelegate {
    public LegacyDownloadManagerDelegate(AdMetadata info, boolean forceReload) {
        super(info, forceReload);
    }
}
