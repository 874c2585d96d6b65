// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served; its fields are unknown, so it is parcelled as an empty object.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagsParcel extends ParcelableBase {
    public static final Parcelable.Creator<FlagsParcel> CREATOR = new Parcelable.Creator<FlagsParcel>() {
        @Override
        public FlagsParcel createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            parcel.setDataPosition(end);
            return new FlagsParcel();
        }

        @Override
        public FlagsParcel[] newArray(int size) {
            return new FlagsParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel));
    }
}
