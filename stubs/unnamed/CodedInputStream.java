// Stand-in for the protobuf-nano runtime, which can't be had here: the files' message classes fit no served protobuf runtime.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class CodedInputStream {
    private final byte[] buffer;
    private int pos;
    private int limit;
    private int lastTag;

    protected CodedInputStream(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.pos = offset;
        this.limit = offset + length;
    }

    public static CodedInputStream newInstance(byte[] buffer, int offset, int length) {
        return new CodedInputStream(buffer, offset, length);
    }

    public static CodedInputStream newInstance(byte[] buffer) {
        return newInstance(buffer, 0, buffer.length);
    }

    /** 0 at the end of the message. */
    public int readTag() {
        return lastTag = pos >= limit ? 0 : readVarint32();
    }

    public long readVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return result;
            }
        }
        throw new IllegalStateException("Malformed varint");
    }

    public int readVarint32() {
        return (int) readVarint64();
    }

    public int readInt32() {
        return readVarint32();
    }

    public long readInt64() {
        return readVarint64();
    }

    public byte[] readBytes() {
        int length = readVarint32();
        skip(length);
        return Arrays.copyOfRange(buffer, pos - length, pos);
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public void readMessage(MessageNano message) {
        int length = readVarint32();
        int oldLimit = limit;
        skip(length);
        limit = pos;
        pos -= length;
        message.mergeFrom(this);
        pos = limit;
        limit = oldLimit;
    }

    public void readGroup(MessageNano message, int fieldNumber) throws ProtoParseException {
        message.mergeFrom(this);
        if (lastTag != (fieldNumber << 3 | 4)) {
            throw new ProtoParseException("Group of field " + fieldNumber + " did not end");
        }
    }

    /** Skips the value of a field; false at an end-group tag or an unknown wire type. */
    public boolean skipField(int tag) {
        switch (tag & 7) {
            case 0:
                readVarint64();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(readVarint32());
                return true;
            case 5:
                skip(4);
                return true;
            default:
                return false;
        }
    }

    public int getPosition() {
        return pos;
    }

    public void rewindToPosition(int position) {
        pos = position;
    }

    byte[] getBytes(int from) {
        return Arrays.copyOfRange(buffer, from, pos);
    }

    private byte readRawByte() {
        skip(1);
        return buffer[pos - 1];
    }

    private void skip(int length) {
        if (length < 0 || length > limit - pos) {
            throw new IllegalStateException("Truncated message");
        }
        pos += length;
    }
}
