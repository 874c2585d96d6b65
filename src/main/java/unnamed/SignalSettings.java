/*
 * Protocol-buffer nano message with five optional fields: an ad type id, a nested SignalExtras,
 * width, height and max width, each null when absent. writeTo and computeSerializedSize both skip
 * null fields and then defer to the base class for stored unknown fields, so the two must stay in
 * step field by field. mergeFrom reads tags until the end of input and keeps anything it does not
 * recognise as an unknown field.
 */
package unnamed;

public final class SignalSettings extends ExtendableMessageNano<SignalSettings>
{
    public Integer adTypeId;
    public SignalExtras extras;
    public Integer width;
    public Integer height;
    public Integer maxWidth;
    
    public SignalSettings() {
        this.adTypeId = null;
        this.extras = null;
        this.width = null;
        this.height = null;
        this.maxWidth = null;
        this.unknownFields = null;
        this.cachedSize = -1;
    }
    
    @Override
    public final MessageNano mergeFromInput(final CodedInputStream input) {
        this.mergeFrom(input);
        return this;
    }
    
    @Override
    public final void writeTo(final CodedOutputStream output) throws OutputException {
        // Field numbers 1 to 5 here must match the tags decoded in mergeFrom and the sizes counted
        // in computeSerializedSize.
        if (this.adTypeId != null) {
            output.writeInt32(1, this.adTypeId);
        }
        if (this.extras != null) {
            output.writeMessage(2, this.extras);
        }
        if (this.width != null) {
            output.writeInt32(3, this.width);
        }
        if (this.height != null) {
            output.writeInt32(4, this.height);
        }
        if (this.maxWidth != null) {
            output.writeInt32(5, this.maxWidth);
        }
        // Unknown fields kept by mergeFrom are written after all known fields.
        super.writeTo(output);
    }
    
    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.adTypeId != null) {
            size += CodedOutputStream.computeInt32Size(1, this.adTypeId);
        }
        if (this.extras != null) {
            size += CodedOutputStream.computeMessageSize(2, this.extras);
        }
        if (this.width != null) {
            size += CodedOutputStream.computeInt32Size(3, this.width);
        }
        if (this.height != null) {
            size += CodedOutputStream.computeInt32Size(4, this.height);
        }
        if (this.maxWidth != null) {
            size += CodedOutputStream.computeInt32Size(5, this.maxWidth);
        }
        return size;
    }
    
    public final SignalSettings mergeFrom(final CodedInputStream input) {
        while (true) {
            // A tag is the field number shifted left by three, combined with the wire type, and 0
            // marks the end of input. So 8 is field 1 as a varint, 18 is field 2 length-delimited,
            // and 24, 32 and 40 are fields 3, 4 and 5 as varints.
            final int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            Label_0141: {
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (tag == 40) {
                                    this.maxWidth = input.readInt32();
                                    break Label_0141;
                                }
                                // When the base class declines to store an unrecognised tag,
                                // parsing stops and returns whatever has been read so far.
                                if (!super.storeUnknownField(input, tag)) {
                                    return this;
                                }
                                break Label_0141;
                            }
                            else {
                                this.height = input.readInt32();
                            }
                        }
                        else {
                            this.width = input.readInt32();
                        }
                    }
                    else {
                        // A repeated field 2 merges into the existing SignalExtras instead of
                        // replacing it.
                        if (this.extras == null) {
                            this.extras = new SignalExtras();
                        }
                        input.readMessage(this.extras);
                    }
                }
                else {
                    final int position = input.getPosition();
                    try {
                        // AdTypeIds.check throws IllegalArgumentException for values it rejects.
                        // adTypeId is assigned only after the check passes, so a rejected value
                        // leaves any earlier value in place.
                        final int value = input.readInt32();
                        AdTypeIds.check(value);
                        this.adTypeId = value;
                    }
                    catch (IllegalArgumentException ex) {
                        // unknown enum value: rewind and keep it as an unknown field
                        input.rewindToPosition(position);
                        this.storeUnknownField(input, tag);
                    }
                }
            }
        }
    }
}
