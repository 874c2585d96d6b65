// Stand-in under another name for ParcelHelper (Play services' binder parcel helpers), which can't be had here (obfuscated location name).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class zk1 extends ParcelHelper {
    public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }
}
