/*
 * Protobuf-nano message with three nested sub-messages and one enum-checked int field. mergeFrom
 * reads tagged fields until the input ends, writeTo emits them, and computeSerializedSize sizes
 * them. Unset fields stay null and are skipped on output. Unrecognised tags and out-of-range enum
 * values are kept by the superclass as unknown fields and are written back after the known ones.
 */
package unnamed;

public final class ConfigMessage extends ExtendableMessageNano<ConfigMessage> {
    public ConfigHeader first = null;
    public Integer count = null;
    public ConfigBody second = null;
    public ConfigTrailer third = null;

    /**
     * Clears the unknown-field store, and a cachedSize of -1 marks the serialized size as not yet
     * computed.
     */
    public ConfigMessage() {
        super();
        unknownFields = null;
        cachedSize = -1;
    }

    @Override
    public final MessageNano readFrom(CodedInputStream input) {
        return mergeFrom(input);
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws OutputException {
        // Null fields are omitted. Field numbers 1 to 4 here must match the tags handled in
        // mergeFrom and the sizes counted in computeSerializedSize.
        if(this.first != null) {
            output.writeMessage(1, this.first);
        }

        if(this.count != null) {
            output.writeInt32(2, this.count.intValue());
        }

        if(this.second != null) {
            output.writeMessage(3, this.second);
        }

        if(this.third != null) {
            output.writeMessage(4, this.third);
        }

        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the superclass size, which counts the stored unknown fields, so the total
        // matches everything writeTo emits.
        int size = super.computeSerializedSize();
        if(this.first != null) {
            size += CodedOutputStream.computeMessageSize(1, this.first);
        }

        if(this.count != null) {
            size += CodedOutputStream.computeInt32Size(2, this.count.intValue());
        }

        if(this.second != null) {
            size += CodedOutputStream.computeMessageSize(3, this.second);
        }

        return this.third != null ? size + CodedOutputStream.computeMessageSize(4, this.third) : size;
    }

    public final ConfigMessage mergeFrom(CodedInputStream input) {
        while(true) {
            // Each tag is the field number shifted left by three, ORed with the wire type. For
            // example, 10 is field 1 length-delimited, 16 is field 2 varint, 26 is field 3 and 34
            // is field 4. A tag of 0 means the input is exhausted.
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            switch(tag) {
                case 10: {
                    // An existing sub-message is merged into rather than replaced, so repeated
                    // occurrences of field 1 combine.
                    if(this.first == null) {
                        this.first = new ConfigHeader();
                    }

                    input.readMessage(this.first);
                    continue;
                }
                case 16: {
                    // The position is saved so that a rejected enum value can be re-read and
                    // stored whole as an unknown field.
                    int position = input.getPosition();
                    try {
                        int value = input.readInt32();
                        ConfigEnums.checkValue(value);
                        this.count = Integer.valueOf(value);
                    }
                    catch(IllegalArgumentException e) {
                        // unknown enum value: keep the raw field instead
                        input.rewindToPosition(position);
                        this.storeUnknownField(input, tag);
                    }

                    continue;
                }
                case 26: {
                    if(this.second == null) {
                        this.second = new ConfigBody();
                    }

                    input.readMessage(this.second);
                    continue;
                }
                case 34: {
                    if(this.third == null) {
                        this.third = new ConfigTrailer();
                    }

                    input.readMessage(this.third);
                    continue;
                }
            }

            // When the superclass declines to store a field, parsing stops and the message read so
            // far is returned.
            if(!super.storeUnknownField(input, tag)) {
                return this;
            }
        }

        return this;
    }
}
