/*
 * Rebuilds a DescriptorHolder from a field-tagged parcel. It reads fields up to the end given by
 * the object header, takes field 2 as a ParcelFileDescriptor and skips every other field. The
 * descriptor stays null when field 2 is absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ParcelDescriptorCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ParcelFileDescriptor descriptor = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        while(true) {
            if(parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                // If field 2 appears more than once, the last occurrence wins.
                if(ParcelReader.getFieldId(header) == 2) {
                    descriptor = ParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    continue;
                }

                ParcelReader.skipUnknownField(parcel, header);
            }
            else {
                break;
            }
        }

        // Checks that reading stopped exactly at the object's declared end.
        ParcelReader.ensureAtEnd(parcel, end);
        return new DescriptorHolder(descriptor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DescriptorHolder[size];
    }
}
