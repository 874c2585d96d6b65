// Stand-in under another name for ParcelHelper (Play services' binder parcel helpers), which can't be had here.
package unnamed;

import android.os.Parcel;

public final class ParcelUtil extends ParcelHelper {
    public static <T> T readTypedValue(Parcel parcel, android.os.Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }
}
