/*
 * Nano protocol buffer message with two optional int32 fields, numbered 1 and 2. Null means the
 * field is absent, and absent fields are neither sized nor written.
 */
package unnamed;

public final class PairMessage extends ExtendableMessageNano<PairMessage> {
    public Integer firstValue = null;
    public Integer secondValue = null;

    public PairMessage() {
        // A cachedSize of -1 marks the serialized size as not yet computed.
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        Integer first = this.firstValue;
        if (first != null) {
            computeSerializedSize += CodedOutputStream.computeInt32Size(1, first.intValue());
        }
        Integer second = this.secondValue;
        return second != null ? computeSerializedSize + CodedOutputStream.computeInt32Size(2, second.intValue()) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputStream codedInputStream) {
        // Reads tags until 0, the end of input. Tag 8 is field 1 and tag 16 is field 2, both
        // varints (field number shifted left by 3). Other tags go to storeUnknownField, and a
        // false return stops parsing.
        while (true) {
            int readTag = codedInputStream.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.firstValue = Integer.valueOf(codedInputStream.readInt32());
            } else if (readTag != 16) {
                if (!super.storeUnknownField(codedInputStream, readTag)) {
                    return this;
                }
            } else {
                this.secondValue = Integer.valueOf(codedInputStream.readInt32());
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws OutputException {
        Integer first = this.firstValue;
        if (first != null) {
            codedOutputStream.writeInt32(1, first.intValue());
        }
        Integer second = this.secondValue;
        if (second != null) {
            codedOutputStream.writeInt32(2, second.intValue());
        }
        // Unknown fields kept by the base class are written after the two known fields.
        super.writeTo(codedOutputStream);
    }
}
