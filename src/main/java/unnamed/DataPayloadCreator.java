/*
 * Rebuilds a ParcelableRequest from a parcel written as a header followed by id-tagged fields,
 * keeping field 2 as an AdRequestInfo2 and field 3 as a string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataPayloadCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        AdRequestInfo2 requestInfo = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        // Fields may come in any order; unknown ids are skipped, so extra fields do not break
        // reading, and missing ones stay null.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    ParcelReader.skipUnknownField(parcel, header);
                } else {
                    str = ParcelReader.createString(parcel, header);
                }
            } else {
                requestInfo = ParcelReader.createParcelable(parcel, header, AdRequestInfo2.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableRequest(requestInfo, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableRequest[size];
    }
}
