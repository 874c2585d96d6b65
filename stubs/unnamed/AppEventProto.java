// Stand-in for the ads SDK's startup event protobuf message, which can't be had here: play-services-ads is not served.
package unnamed;

public final class AppEventProto extends ExtendableMessageNano<AppEventProto> {
    public String packageName;
    public long timestamp;

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputStream.computeInt64Size(2, timestamp);
        return packageName != null ? size + CodedOutputStream.computeStringSize(1, packageName) : size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws OutputException {
        if (packageName != null) {
            output.writeString(1, packageName);
        }
        output.writeInt64(2, timestamp);
        super.writeTo(output);
    }
}
