/*
 * Rebuilds a Point2 from a field-tagged Parcel by reading headers up to the object's end. It takes
 * field 3 as y and field 2 as x, and skips every other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PointCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        float x = 0.0f;
        float y = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Field 2 falls out of the switch to the x read below it. A missing field leaves its
            // coordinate at 0.0f, and a repeated field keeps its last value.
            switch (ParcelReader.getFieldId(header)) {
            default: {
                ParcelReader.skipField(parcel, header);
                continue;
            }
            case 3: {
                y = ParcelReader.readFloat(parcel, header);
                continue;
            }
            case 2:
            }
            x = ParcelReader.readFloat(parcel, header);
        }
        // Checks the parcel position against the end found before the loop.
        ParcelReader.checkEnd(parcel, end);
        return new Point2(x, y);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Point2[size];
    }
}
