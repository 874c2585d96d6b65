// Stand-in for the ads SDK's cache request parcel (its fields are unknown, so it is parcelled as an empty object), which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Parcel;

public class OverlayOptions extends ParcelableBase {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel));
    }
}
