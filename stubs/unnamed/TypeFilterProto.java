// Stand-in for the beacon type filter protobuf message of Play services, which can't be had here: internal to play-services-awareness.
package unnamed;

public final class TypeFilterProto extends ExtendableMessageNano<TypeFilterProto> {
    public String namespace;
    public String type;
    public byte[] content;

    @Override
    public MessageNano mergeFrom(CodedInputStream input) {
        int tag;
        while ((tag = input.readTag()) != 0) {
            if (tag == 10) {
                namespace = input.readString();
            } else if (tag == 18) {
                type = input.readString();
            } else if (tag == 26) {
                content = input.readBytes();
            } else if (!storeUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (namespace != null) {
            size += CodedOutputStream.computeStringSize(1, namespace);
        }
        if (type != null) {
            size += CodedOutputStream.computeStringSize(2, type);
        }
        return content != null ? size + CodedOutputStream.computeBytesSize(3, content) : size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws OutputException {
        if (namespace != null) {
            output.writeString(1, namespace);
        }
        if (type != null) {
            output.writeString(2, type);
        }
        if (content != null) {
            output.writeBytes(3, content);
        }
        super.writeTo(output);
    }
}
