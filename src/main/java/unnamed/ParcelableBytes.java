/*
 * Writes two ints and a byte array into a parcel as tagged fields 2, 3 and 4, wrapped in an object
 * header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBytes extends ParcelableBase {
  public static final Parcelable.Creator<ParcelableBytes> CREATOR = new ParcelableBytesCreator();
  public final int first;
  public final int second;
  public final byte[] bytes;

  public ParcelableBytes(int first, int second, byte[] bytes) {
    super();
    this.first = first;
    this.second = second;
    this.bytes = bytes;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The returned start position lets finishObjectHeader go back and fill in the object's length
    // once all the fields are written.
    int headerStart = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeInt(parcel, 2, this.first);
    ParcelWriter.writeInt(parcel, 3, this.second);
    // With false passed, a null array is not written as an explicit field.
    ParcelWriter.writeByteArray(parcel, 4, this.bytes, false);
    ParcelWriter.finishObjectHeader(parcel, headerStart);
  }
}
