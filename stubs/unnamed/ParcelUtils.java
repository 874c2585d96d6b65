// Stand-in under another name for ParcelHelper (Play services' binder parcel helpers), which can't be had here.
package unnamed;

import android.os.Parcel;

public final class ParcelUtils extends ParcelHelper {
    public static void writeBoolean(Parcel parcel, boolean value) {
        writeFlag(parcel, value);
    }
}
