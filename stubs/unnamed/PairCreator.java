// Stand-in for Play services' SafeParcel format helpers, which can't be had here: internal to play-services-basement.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairCreator implements Parcelable.Creator<ConnectionInfo> {
    @Override
    public ConnectionInfo createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int connectionState = 0;
        int meteredState = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    connectionState = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    meteredState = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionInfo(connectionState, meteredState);
    }

    @Override
    public ConnectionInfo[] newArray(int size) {
        return new ConnectionInfo[size];
    }
}
