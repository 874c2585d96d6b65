// Stand-in under another name for ParcelHelper (Play services' binder parcel helpers), which can't be had here (obfuscated maps name).
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class vl1 extends ParcelHelper {
    public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static void b(Parcel parcel, IInterface value) {
        writeWrapper(parcel, value);
    }

    public static void c(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }
}
