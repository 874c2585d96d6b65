// Stand-in for the ads SDK's ad request parcel (its fields are unknown, so it is parcelled as an empty object), which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class AdRequestInfo2 extends ParcelableBase {
    public static final Parcelable.Creator<AdRequestInfo2> CREATOR = new Parcelable.Creator<AdRequestInfo2>() {
        @Override
        public AdRequestInfo2 createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.validateObjectHeader(parcel));
            return new AdRequestInfo2();
        }

        @Override
        public AdRequestInfo2[] newArray(int size) {
            return new AdRequestInfo2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel));
    }
}
