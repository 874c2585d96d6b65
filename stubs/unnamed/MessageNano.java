// Stand-in for the protobuf-nano runtime, which can't be had here: the files' message classes fit no served protobuf runtime.
package unnamed;

public abstract class MessageNano implements Cloneable {
    public volatile int cachedSize = -1;

    public abstract MessageNano mergeFrom(CodedInputStream input);

    public MessageNano mergeFromInput(CodedInputStream input) {
        return mergeFrom(input);
    }

    public MessageNano readFrom(CodedInputStream input) {
        return mergeFrom(input);
    }

    public void writeTo(CodedOutputStream output) throws OutputException {
    }

    public int computeSerializedSize() {
        return 0;
    }

    public final int getSerializedSize() {
        return cachedSize = computeSerializedSize();
    }

    @Override
    public MessageNano clone() throws CloneNotSupportedException {
        return (MessageNano) super.clone();
    }
}
