/*
 * Rebuilds a ParcelData from a parcel whose fields are tagged with headers. It reads the object's
 * end position, then loops, reading one header per field and dispatching on its id until that end
 * is reached. Finally it builds ParcelData from the collected values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int objectEnd = ParcelReader.beginObject(in);

        // These defaults (0, false and null) are used when a field id never appears in the parcel.
        int paramInt = 0;
        boolean flag2 = false;
        int paramInt1 = 0;
        boolean flag3 = false;
        int paramInt2 = 0;

        FlagsParcel flagsParcel = null;

        while (in.dataPosition() < objectEnd) {
            int fieldHeader = ParcelReader.readFieldHeader(in);
            switch (ParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    paramInt = ParcelReader.readInt(in, fieldHeader);
                    break;
                case 2:
                    flag2 = ParcelReader.readBoolean(in, fieldHeader);
                    break;
                case 3:
                    paramInt1 = ParcelReader.readInt(in, fieldHeader);
                    break;
                case 4:
                    flag3 = ParcelReader.readBoolean(in, fieldHeader);
                    break;
                case 5:
                    paramInt2 = ParcelReader.readInt(in, fieldHeader);
                    break;
                case 6:
                    flagsParcel = ParcelReader.<FlagsParcel>readParcelable(in, fieldHeader, FlagsParcel.CREATOR);
                    break;
                // Unknown ids are skipped using their header, so extra fields do not stop
                // decoding.
                default:
                    ParcelReader.skipField(in, fieldHeader);
                    break;
            }
        }

        ParcelReader.endObject(in, objectEnd);

        return new ParcelData(
                paramInt,
                flag2,
                paramInt1,
                flag3,
                paramInt2,
                flagsParcel
        );
    }

    @Override
    public final Object[] newArray(int n) {
        // The array creator required by Parcelable.Creator, typed to match what createFromParcel
        // returns.
        return new ParcelData[n];
    }
}
