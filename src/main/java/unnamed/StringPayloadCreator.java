/*
 * Rebuilds a ParcelableText from field-tagged parcel data, keeping only field 15 as its string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPayloadCreator
implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of the object, and the loop reads field headers
        // until it reaches it.
        int n = ParcelReader.validateObjectHeader(parcel);
        String string = null;
        while (parcel.dataPosition() < n) {
            int n2 = ParcelReader.readFieldHeader(parcel);
            if (ParcelReader.getFieldId(n2) != 15) {
                // Unknown fields are skipped by their header, so extra fields written by the other
                // side do not break reading.
                ParcelReader.skipField(parcel, n2);
                continue;
            }
            // If field 15 appears twice the last one wins; if it is absent the text stays null.
            string = ParcelReader.readString(parcel, n2);
        }
        ParcelReader.finishHeader(parcel, n);
        return new ParcelableText(string);
    }

    @Override
    public Object[] newArray(int n) {
        return new ParcelableText[n];
    }
}
