// Stand-in for the ads SDK's ad size parcel, which can't be had here: play-services-ads is not served.
package unnamed;

public abstract class AdSizeInfo extends ParcelableBase {
}
