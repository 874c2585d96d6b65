// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

/** Obfuscated protobuf-nano output: w/b write varints, c a message; x/o/g size them. */
public class hu0 extends CodedOutputStream {
    public hu0(byte[] buffer) {
        super(buffer);
    }

    public void w(int field, int value) throws iu0 {
        try {
            writeInt32(field, value);
        } catch (OutputException e) {
            throw new iu0(e.getMessage());
        }
    }

    public void b(int field, long value) throws iu0 {
        try {
            writeInt64(field, value);
        } catch (OutputException e) {
            throw new iu0(e.getMessage());
        }
    }

    public void c(int field, pu0 message) throws iu0 {
        try {
            writeTag(field, 2);
            writeRawVarint(message.n());
        } catch (OutputException e) {
            throw new iu0(e.getMessage());
        }
        message.d(this);
    }

    void raw(int tag, byte[] bytes) throws iu0 {
        try {
            writeTag(tag);
            writeRawBytes(bytes);
        } catch (OutputException e) {
            throw new iu0(e.getMessage());
        }
    }

    public static int x(int field, int value) {
        return computeInt32Size(field, value);
    }

    public static int o(int field, long value) {
        return computeInt64Size(field, value);
    }

    public static int g(int field, pu0 message) {
        int size = message.n();
        return computeTagSize(field) + computeVarintSize(size) + size;
    }
}
