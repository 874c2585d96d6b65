package unnamed;

import unnamed.IdConfig.IntKeyed;

/**
 * Reader with no data: every value is the "unknown" marker, so records read from it are the
 * empty default instances.
 */
public final class EmptyDataReader implements DataReader {
    public int getMode() {
        return 0;
    }

    public void flush() {
    }

    public int length() {
        return 0;
    }

    public boolean readBoolean(IntKeyed key) {
        return false;
    }

    public boolean readFlag(IntKeyed key) {
        return false;
    }

    public byte readByte(IntKeyed key) {
        return Byte.MIN_VALUE;
    }

    public short readShort(IntKeyed key) {
        return Short.MIN_VALUE;
    }

    public int readInt(IntKeyed key) {
        return Integer.MIN_VALUE;
    }

    public long readLong(IntKeyed key) {
        return Long.MIN_VALUE;
    }

    public float readFloat(IntKeyed key) {
        return Float.NaN;
    }

    public String readString(IntKeyed key) {
        return null;
    }

    public <T extends Enum<T>> T readEnum(IntKeyed key, Class<T> type) {
        return null;
    }
}
