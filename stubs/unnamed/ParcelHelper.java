// Stand-in for Play services' binder parcel helpers, which can't be had here: internal to the Play services libraries.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelHelper {
    /** A leading 0 marks null. */
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeWrapper(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeFlag(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        writeFlag(parcel, value);
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        writeWrapper(parcel, value);
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        writeWrapper(parcel, value);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        writeWrapper(parcel, value);
    }

    public static void writeBundle(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static <T> T readTypedValue(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static <T> T createFromParcel(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    @SuppressWarnings("unchecked")
    public static <T> java.util.List<T> readArrayList(Parcel parcel) {
        return (java.util.List<T>) parcel.readArrayList(ParcelHelper.class.getClassLoader());
    }
}
