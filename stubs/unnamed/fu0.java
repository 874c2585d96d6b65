// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

/** Obfuscated protobuf-nano input: f reads a tag, k/l a varint, a/u get and set the position, d a message. */
public class fu0 extends CodedInputStream {
    public fu0(byte[] buffer) {
        super(buffer, 0, buffer.length);
    }

    public int f() {
        return readTag();
    }

    public int a() {
        return getPosition();
    }

    public void u(int position) {
        rewindToPosition(position);
    }

    public int k() {
        return readInt32();
    }

    public long l() {
        return readInt64();
    }

    public void d(pu0 message) {
        readMessage(new MessageNano() {
            @Override
            public MessageNano mergeFrom(CodedInputStream input) {
                message.a(fu0.this);
                return this;
            }
        });
    }
}
