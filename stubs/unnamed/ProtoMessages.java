// Stand-in for the protobuf-nano runtime, which can't be had here: the files' message classes fit no served protobuf runtime.
package unnamed;

public final class ProtoMessages {
    public static void mergeFrom(MessageNano message, byte[] data) throws ProtoParseException {
        try {
            message.mergeFrom(CodedInputStream.newInstance(data));
        } catch (RuntimeException e) {
            throw new ProtoParseException(String.valueOf(e.getMessage()));
        }
    }

    public static byte[] toByteArray(MessageNano message) {
        byte[] result = new byte[message.getSerializedSize()];
        try {
            message.writeTo(CodedOutputStream.newInstance(result));
        } catch (OutputException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
