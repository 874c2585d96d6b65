// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served; three flags, read by the first commit's FlagsParcelCreator.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagsParcel extends ParcelableBase {
    public static final Parcelable.Creator<FlagsParcel> CREATOR = new FlagsParcelCreator();
    public final boolean first;
    public final boolean second;
    public final boolean third;

    public FlagsParcel(boolean first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 2, first);
        ParcelWriter.writeBoolean(parcel, 3, second);
        ParcelWriter.writeBoolean(parcel, 4, third);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
