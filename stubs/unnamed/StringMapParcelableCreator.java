// Stand-in for the ads SDK's creator for StringMapParcelable, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringMapParcelableCreator implements Parcelable.Creator<StringMapParcelable> {
    @Override
    public StringMapParcelable createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String url = null;
        String[] names = null;
        String[] values = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int id = ParcelReader.getFieldId(header);
            if (id == 1) {
                url = ParcelReader.readString(parcel, header);
            } else if (id == 2 || id == 3) {
                int size = ParcelReader.readSize(parcel, header);
                int start = parcel.dataPosition();
                String[] array = size == 0 ? null : parcel.createStringArray();
                parcel.setDataPosition(start + size);
                if (id == 2) {
                    names = array;
                } else {
                    values = array;
                }
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new StringMapParcelable(url, names, values);
    }

    @Override
    public StringMapParcelable[] newArray(int size) {
        return new StringMapParcelable[size];
    }
}
