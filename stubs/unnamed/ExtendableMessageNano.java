// Stand-in for the protobuf-nano runtime, which can't be had here: the files' message classes fit no served protobuf runtime.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ExtendableMessageNano<M extends ExtendableMessageNano<M>> extends MessageNano {
    public List<UnknownField> unknownFields;

    @Override
    public MessageNano mergeFrom(CodedInputStream input) {
        int tag;
        while ((tag = input.readTag()) != 0 && storeUnknownField(input, tag)) {
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = 0;
        if (unknownFields != null) {
            for (UnknownField field : unknownFields) {
                size += CodedOutputStream.computeVarintSize(field.tag) + field.bytes.length;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws OutputException {
        if (unknownFields != null) {
            for (UnknownField field : unknownFields) {
                output.writeTag(field.tag);
                output.writeRawBytes(field.bytes);
            }
        }
    }

    /** Keeps the field's bytes; false at an end-group tag or an unknown wire type. */
    public boolean storeUnknownField(CodedInputStream input, int tag) {
        int start = input.getPosition();
        if (!input.skipField(tag)) {
            return false;
        }
        if (unknownFields == null) {
            unknownFields = new ArrayList<>();
        }
        unknownFields.add(new UnknownField(tag, input.getBytes(start)));
        return true;
    }
}
