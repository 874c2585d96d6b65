/*
 * Rebuilds a FlagsParcel from a parcel by reading the object header to find where the object ends,
 * then walking field headers until that position. Field ids 2, 3 and 4 fill three booleans in that
 * constructor order, and any other id is skipped. Fields absent from the parcel stay false, and
 * the order of fields in the parcel does not matter.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagsParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean first = false;
        boolean second = false;
        boolean third = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    first = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    second = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    third = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new FlagsParcel(first, second, third);
    }

    @Override
    public Object[] newArray(int i) {
        return new FlagsParcel[i];
    }
}
