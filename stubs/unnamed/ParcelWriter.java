// Stand-in for Play services' SafeParcel format helpers, which can't be had here: internal to play-services-basement.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelWriter {
    private static final int OBJECT_HEADER = 0x4F45;

    public abstract void closeBlock();

    public abstract ParcelWriter subWriter();

    public abstract byte[] readByteArray();

    public abstract boolean seekBlock(int id);

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract void openBlock(int id);

    public abstract void writeByteArray(byte[] bytes);

    public abstract void writeInt(int i);

    public abstract void writeParcelable(Parcelable p);

    public abstract void writeString(String s);

    /** Writes a field header with a length to be patched by end; returns where the data starts. */
    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void end(Parcel parcel, int start) {
        int pos = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(pos - start);
        parcel.setDataPosition(pos);
    }

    private static void header(Parcel parcel, int id, int size) {
        parcel.writeInt(size << 16 | id);
    }

    /** -1 when nothing is to be written. */
    private static int beginValue(Parcel parcel, int id, Object value, boolean writeNull) {
        if (value != null) {
            return begin(parcel, id);
        }
        if (writeNull) {
            header(parcel, id, 0);
        }
        return -1;
    }

    public static int beginObjectHeader(Parcel parcel) {
        return begin(parcel, OBJECT_HEADER);
    }

    public static int beginHeader(Parcel parcel) {
        return begin(parcel, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        end(parcel, start);
    }

    public static void finishHeader(Parcel parcel, int start) {
        end(parcel, start);
    }

    public static void endHeader(Parcel parcel, int start) {
        end(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        header(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        header(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeDouble(Parcel parcel, int id, double value) {
        header(parcel, id, 8);
        parcel.writeDouble(value);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        int start = beginValue(parcel, id, value, writeNull);
        if (start >= 0) {
            parcel.writeString(value);
            end(parcel, start);
        }
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        int start = beginValue(parcel, id, value, writeNull);
        if (start >= 0) {
            parcel.writeByteArray(value);
            end(parcel, start);
        }
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        int start = beginValue(parcel, id, value, writeNull);
        if (start >= 0) {
            parcel.writeStrongBinder(value);
            end(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, android.os.Bundle value, boolean writeNull) {
        int start = beginValue(parcel, id, value, writeNull);
        if (start >= 0) {
            parcel.writeBundle(value);
            end(parcel, start);
        }
    }

    public static void writeStringList(Parcel parcel, int id, java.util.List<String> value, boolean writeNull) {
        int start = beginValue(parcel, id, value, writeNull);
        if (start >= 0) {
            parcel.writeStringList(value);
            end(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        int start = beginValue(parcel, id, value, writeNull);
        if (start >= 0) {
            value.writeToParcel(parcel, flags);
            end(parcel, start);
        }
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value, boolean writeNull) {
        int start = beginValue(parcel, id, value, writeNull);
        if (start >= 0) {
            parcel.writeStringArray(value);
            end(parcel, start);
        }
    }
}
