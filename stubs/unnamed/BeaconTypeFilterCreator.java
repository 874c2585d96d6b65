// Stand-in for Play services' SafeParcel format helpers, which can't be had here: internal to play-services-basement.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BeaconTypeFilterCreator implements Parcelable.Creator<BeaconTypeFilter> {
    @Override
    public BeaconTypeFilter createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        byte[] content = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    content = ParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new BeaconTypeFilter(content);
    }

    @Override
    public BeaconTypeFilter[] newArray(int size) {
        return new BeaconTypeFilter[size];
    }
}
