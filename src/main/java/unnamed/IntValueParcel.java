/*
 * Parcelable wrapper around one int, written inside an object header with the value under field
 * number 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

@j20
public final class IntValueParcel extends ParcelableBase {
	public static final Parcelable.Creator<IntValueParcel> CREATOR = new IntValueParcelCreator();
	public final int value;

	public IntValueParcel(int value) {
		super();
		this.value = value;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// The start position returned here must be passed back to finishObjectHeader to close the
		// header.
		final int iStart = ParcelWriter.beginObjectHeader(out);
		ParcelWriter.writeInt(out, 2, value);
		ParcelWriter.finishObjectHeader(out, iStart);
	}
}
