/*
 * Rebuilds a WrapperParcel from a parcel written as header-tagged fields. The object header gives
 * the end position, and each field's id decides which constructor argument it fills, with unknown
 * ids skipped. Fields missing from the parcel keep their defaults: a null binder, the first flag
 * false, the second flag true, and both floats 0.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class WrapperParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        IBinder binder = null;
        boolean firstFlag = false;
        float firstValue = 0;
        boolean secondFlag = true;
        float secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2: {
                    binder = ParcelReader.readBinder(parcel, header);
                    break;
                }
                case 3: {
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 4: {
                    firstValue = ParcelReader.readFloat(parcel, header);
                    break;
                }
                case 5: {
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 6: {
                    secondValue = ParcelReader.readFloat(parcel, header);
                    break;
                }
                default: {
                    // Skipping unknown ids lets parcels with extra fields still be read.
                    ParcelReader.skipField(parcel, header);
                    break;
                }
            }
        }
        // Checks the final read position against the end given by the object header.
        ParcelReader.ensureAtEnd(parcel, end);
        return new WrapperParcel(binder, firstFlag, firstValue, secondFlag, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is created as WrapperParcel[], so callers can cast it to that type.
        return new WrapperParcel[size];
    }
}
