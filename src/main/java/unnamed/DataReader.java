package unnamed;

import unnamed.IdConfig.IntKeyed;

/**
 * Reads the values of one record in the order writeTo wrote them.
 */
public interface DataReader extends FileReader2 {
    int length();

    boolean readBoolean(IntKeyed key) throws EventException.ReadException;

    boolean readFlag(IntKeyed key) throws EventException.ReadException;

    byte readByte(IntKeyed key) throws EventException.ReadException;

    short readShort(IntKeyed key) throws EventException.ReadException;

    int readInt(IntKeyed key) throws EventException.ReadException;

    long readLong(IntKeyed key) throws EventException.ReadException;

    float readFloat(IntKeyed key) throws EventException.ReadException;

    String readString(IntKeyed key) throws EventException.ReadException;

    <T extends Enum<T>> T readEnum(IntKeyed key, Class<T> type) throws EventException.ReadException;
}
