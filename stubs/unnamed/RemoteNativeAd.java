// Stand-in for an ads SDK native ad type, which can't be had here: play-services-ads is not served.
package unnamed;

public class RemoteNativeAd {
}
