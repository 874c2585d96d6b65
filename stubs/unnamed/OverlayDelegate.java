// Stand-in for the ads SDK's cache answer parcel (its fields are unknown, so it is parcelled as an empty object), which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class OverlayDelegate extends ParcelableBase {
    public static final Parcelable.Creator<OverlayDelegate> CREATOR = new Parcelable.Creator<OverlayDelegate>() {
        @Override
        public OverlayDelegate createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.validateObjectHeader(parcel));
            return new OverlayDelegate();
        }

        @Override
        public OverlayDelegate[] newArray(int size) {
            return new OverlayDelegate[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel));
    }
}
