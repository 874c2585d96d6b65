/*
 * Rebuilds a TextParcelable from a parcel by scanning its field headers for the string field with
 * id 2 and skipping every other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringHolderCreator implements Parcelable.Creator
{
    public StringHolderCreator() {
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.validateObjectHeader(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            final int header = ParcelReader.readHeader(parcel);
            // If id 2 appears more than once, the last value wins; if it never appears, the holder
            // gets null.
            if (ParcelReader.getFieldId(header) != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            }
            else {
                value = ParcelReader.createString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new TextParcelable(value);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new TextParcelable[n];
    }
}
