/*
 * Copies all ten values of an AdSizeInfo through the superclass constructor. When written to a
 * parcel, only a, b and e go out, as fields 2, 3 and 6 between the header and its closing call.
 */
package unnamed;

import androidx.annotation.Keep;

import android.os.Parcel;

/**
 * Simple wrapper to serialize an {@link AdSizeInfo} into a {@link android.os.Parcel}.
 **/
@Keep
public final class ParcelableCopy extends AdSizeInfo {

    public ParcelableCopy(AdSizeInfo adSizeInfo) {
        super(adSizeInfo.a, adSizeInfo.b, adSizeInfo.c, adSizeInfo.d, adSizeInfo.e, adSizeInfo.f,
                adSizeInfo.g, adSizeInfo.h, adSizeInfo.i, adSizeInfo.j);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        // These field ids have to match the ones the reading side expects; the other copied values
        // are not written.
        ParcelWriter.writeString(dest, 2, this.a, false);
        ParcelWriter.writeInt(dest, 3, this.b);
        ParcelWriter.writeInt(dest, 6, this.e);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
