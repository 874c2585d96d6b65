// Stand-in for an ads SDK video options parcel, which can't be had here: play-services-ads is not served.
package unnamed;

public class VideoOptionsParcel {
}
