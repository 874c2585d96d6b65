/*
 * Rebuilds a ListenerRequest from a header-framed parcel object. Each field header is read and
 * sent by id to the matching reader, and once the end offset is reached the collected values go to
 * the constructor.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class ListenerRequestCreator implements Parcelable.Creator<ListenerRequest> {
    @Override
    public ListenerRequest createFromParcel(Parcel parcel) {
        IBinder binder = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean firstFlag = false;
        boolean secondFlag = false;
        int intValue = 0;
        ConnectionResult bundleable = null;

        // Id 1 is the int, 2 the binder, 3 a ConnectionResult read through its CREATOR, 4 the
        // first flag and 5 the second flag; other ids are skipped. Absent fields stay 0, null or
        // false, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId == 2) {
                    binder = ParcelReader.readIBinder(parcel, header);
                } else if (fieldId == 3) {
                    bundleable = ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                } else if (fieldId == 4) {
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                } else if (fieldId != 5) {
                    ParcelReader.skipUnknownField(parcel, header);
                } else {
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                }
            } else {
                intValue = ParcelReader.readInt(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new ListenerRequest(intValue, binder, bundleable, firstFlag, secondFlag);
    }

    @Override
    public ListenerRequest[] newArray(int size) {
        return new ListenerRequest[size];
    }

}
