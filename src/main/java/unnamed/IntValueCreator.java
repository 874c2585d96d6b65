/*
 * Rebuilds an IntValue from a parcel that stores its fields as header-tagged entries.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntValueCreator implements Parcelable.Creator {

	@Override
	public final Object[] newArray(int size) {
		return new IntValue[size];
	}

	@Override
	public final Object createFromParcel(Parcel out) {
		int i = 0;
		int it = ParcelReader.beginObjectHeader(out);
		// Walks the field headers up to the object's end position, reading only field id 2 and
		// skipping the rest, so a missing field leaves the value 0.
		while (out.dataPosition() < it) {
			int header = ParcelReader.readFieldHeader(out);
			if (ParcelReader.getFieldId(header) != 2) {
				ParcelReader.skipUnknownField(out, header);
			} else {
				i = ParcelReader.readInt(out, header);
			}
		}
		ParcelReader.finishObject(out, it);
		return new IntValue(i);
	}
}
