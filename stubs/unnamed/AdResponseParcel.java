// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

/** The ad response as the request client receives it. */
public class AdResponseParcel extends AdConfig {
    public AdResponseParcel(int errorCode) {
        super(errorCode);
    }
}
