// Stand-in for the protobuf-nano runtime, which can't be had here: the files' message classes fit no served protobuf runtime.
package unnamed;

public class ProtoParseException extends ProtoException {
    public ProtoParseException(String message) {
        super(message);
    }

    public static ProtoParseException lengthMismatch() {
        return new ProtoParseException("Length of the field data does not match its length prefix");
    }
}
