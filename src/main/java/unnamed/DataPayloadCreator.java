package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataPayloadCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Field 2 fills requestInfo and field 3 fills str. Either stays null if its field is
        // absent.
        AdRequestInfo2 requestInfo = null;
        int end = ParcelReader.y(parcel);
        String str = null;
        // Reads fields until the parcel position reaches end, whatever order they arrive in.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.r(parcel);
            int fieldId = ParcelReader.l(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    // Fields with any other id go to ParcelReader.x and are not kept.
                    ParcelReader.x(parcel, header);
                } else {
                    str = ParcelReader.f(parcel, header);
                }
            } else {
                requestInfo = ParcelReader.e(parcel, header, AdRequestInfo2.CREATOR);
            }
        }
        ParcelReader.k(parcel, end);
        return new ParcelableRequest(requestInfo, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableRequest[size];
    }
}
