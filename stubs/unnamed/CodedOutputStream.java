// Stand-in for the protobuf-nano runtime, which can't be had here: the files' message classes fit no served protobuf runtime.
package unnamed;

import java.nio.charset.StandardCharsets;

public class CodedOutputStream {
    private final byte[] buffer;
    private int pos;

    protected CodedOutputStream(byte[] buffer) {
        this.buffer = buffer;
    }

    public static CodedOutputStream newInstance(byte[] buffer) {
        return new CodedOutputStream(buffer);
    }

    public void writeRawByte(int b) throws OutputException {
        if (pos == buffer.length) {
            throw new OutputException("Out of space: " + pos);
        }
        buffer[pos++] = (byte) b;
    }

    public void writeRawBytes(byte[] bytes) throws OutputException {
        for (byte b : bytes) {
            writeRawByte(b);
        }
    }

    public void writeRawVarint(long value) throws OutputException {
        while ((value & ~0x7fL) != 0) {
            writeRawByte((int) value & 0x7f | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeTag(int tag) throws OutputException {
        writeRawVarint(tag);
    }

    public void writeTag(int fieldNumber, int wireType) throws OutputException {
        writeTag(fieldNumber << 3 | wireType);
    }

    public void writeInt32(int fieldNumber, int value) throws OutputException {
        writeTag(fieldNumber, 0);
        writeRawVarint(value);
    }

    public void writeInt64(int fieldNumber, long value) throws OutputException {
        writeTag(fieldNumber, 0);
        writeRawVarint(value);
    }

    public void writeBytes(int fieldNumber, byte[] value) throws OutputException {
        writeTag(fieldNumber, 2);
        writeRawVarint(value.length);
        writeRawBytes(value);
    }

    public void writeString(int fieldNumber, String value) throws OutputException {
        writeBytes(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeMessage(int fieldNumber, MessageNano value) throws OutputException {
        writeTag(fieldNumber, 2);
        writeMessageNoTag(value);
    }

    public void writeMessageNoTag(MessageNano value) throws OutputException {
        writeRawVarint(value.getSerializedSize());
        value.writeTo(this);
    }

    public static int computeVarintSize(long value) {
        int size = 1;
        while ((value & ~0x7fL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public static int computeTagSize(int fieldNumber) {
        return computeVarintSize(fieldNumber << 3);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeVarintSize(value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeVarintSize(value);
    }

    public static int computeBytesSize(int fieldNumber, byte[] value) {
        return computeTagSize(fieldNumber) + computeVarintSize(value.length) + value.length;
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeBytesSize(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
    }

    public static int computeMessageSize(int fieldNumber, MessageNano value) {
        int size = value.getSerializedSize();
        return computeTagSize(fieldNumber) + computeVarintSize(size) + size;
    }
}
