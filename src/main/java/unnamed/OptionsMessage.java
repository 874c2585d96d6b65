package unnamed;

/**
 * Wire tags are (field number << 3) | wire type. For example, 0x08 is field 1 as a varint, and
 * 0x5a = (11 << 3) | 2 is field 11 as a length-delimited message.
 */
public final class OptionsMessage extends ExtendableMessageNano<OptionsMessage>
{
	public Integer firstEnum = null;
	public Integer secondEnum = null;
	public Integer value3 = null;
	public Integer value4 = null;
	public Integer value5 = null;
	public Integer value6 = null;
	public Integer value7 = null;
	public Integer value8 = null;
	public Integer value9 = null;
	public Integer value10 = null;

	public NestedOptions nested = null;

	public OptionsMessage()
	{
		unknownFields = null;
		cachedSize = -1;
	}

	@Override
	public final MessageNano mergeFrom(CodedInputStream input)
	{
		readFrom(input);
		return this;
	}

	public final OptionsMessage readFrom(CodedInputStream input)
	{
		while (true)
		{
			int tag = input.readTag();

			switch (tag)
			{
			// A tag of 0 ends the message.
			case 0:
				return this;

			case 0x08:
				// The start of the value is remembered so that an invalid enum value can be
				// rewound and kept as an unknown field rather than dropped.
				int pos = input.getPosition();
				try
				{
					int st = input.readInt32();
					OptionEnums.validate(st);

					firstEnum = st;
				}
				catch (IllegalArgumentException e)
				{
					input.rewindToPosition(pos);
					storeUnknownField(input, tag);
				}
				continue;

			case 0x10:
				pos = input.getPosition();
				try
				{
					int st = input.readInt32();
					OptionEnums.validate(st);

					secondEnum = st;
				}
				catch (IllegalArgumentException e)
				{
					input.rewindToPosition(pos);
					storeUnknownField(input, tag);
				}
				continue;

			case 0x18:
				value3 = input.readInt32();
				continue;

			case 0x20:
				value4 = input.readInt32();
				continue;

			case 0x28:
				value5 = input.readInt32();
				continue;

			case 0x30:
				value6 = input.readInt32();
				continue;

			case 0x38:
				value7 = input.readInt32();
				continue;

			case 0x40:
				value8 = input.readInt32();
				continue;

			case 0x48:
				value9 = input.readInt32();
				continue;

			case 0x50:
				value10 = input.readInt32();
				continue;

			// Repeated occurrences of field 11 merge into the same NestedOptions instead of
			// replacing it.
			case 0x5a:
				NestedOptions f = nested;

				if (f == null)
				{
					f = new NestedOptions();
					nested = f;
				}

				input.readMessage(f);
				continue;

			default:
				// When storeUnknownField returns false, reading stops and the fields parsed so far
				// are kept.
				if (!storeUnknownField(input, tag))
				{
					return this;
				}
				continue;
			}
		}
	}

	@Override
	public final void writeTo(CodedOutputStream output) throws OutputException
	{
		Integer st;

		// Fields are written in ascending field-number order, and null fields are omitted. Unknown
		// fields stored while reading are written last, by super.
		st = firstEnum;
		if (st != null)
		{
			output.writeInt32(1, st);
		}

		st = secondEnum;
		if (st != null)
		{
			output.writeInt32(2, st);
		}

		if (value3 != null)
		{
			output.writeInt32(3, value3);
		}

		if (value4 != null)
		{
			output.writeInt32(4, value4);
		}

		if (value5 != null)
		{
			output.writeInt32(5, value5);
		}

		if (value6 != null)
		{
			output.writeInt32(6, value6);
		}

		if (value7 != null)
		{
			output.writeInt32(7, value7);
		}

		if (value8 != null)
		{
			output.writeInt32(8, value8);
		}

		if (value9 != null)
		{
			output.writeInt32(9, value9);
		}

		if (value10 != null)
		{
			output.writeInt32(10, value10);
		}

		NestedOptions f = nested;
		if (f != null)
		{
			output.writeMessage(11, f);
		}

		super.writeTo(output);
	}

	@Override
	public final int computeSerializedSize()
	{
		Integer st;

		// This total must count exactly the fields that writeTo emits, so changes to one method
		// must be mirrored in the other.
		int size = super.computeSerializedSize();

		st = firstEnum;
		if (st != null)
		{
			size += CodedOutputStream.computeInt32Size(1, st);
		}

		st = secondEnum;
		if (st != null)
		{
			size += CodedOutputStream.computeInt32Size(2, st);
		}

		if (value3 != null)
		{
			size += CodedOutputStream.computeInt32Size(3, value3);
		}

		if (value4 != null)
		{
			size += CodedOutputStream.computeInt32Size(4, value4);
		}

		if (value5 != null)
		{
			size += CodedOutputStream.computeInt32Size(5, value5);
		}

		if (value6 != null)
		{
			size += CodedOutputStream.computeInt32Size(6, value6);
		}

		if (value7 != null)
		{
			size += CodedOutputStream.computeInt32Size(7, value7);
		}

		if (value8 != null)
		{
			size += CodedOutputStream.computeInt32Size(8, value8);
		}

		if (value9 != null)
		{
			size += CodedOutputStream.computeInt32Size(9, value9);
		}

		if (value10 != null)
		{
			size += CodedOutputStream.computeInt32Size(10, value10);
		}

		NestedOptions f = nested;
		if (f != null)
		{
			size += CodedOutputStream.computeMessageSize(11, f);
		}

		return size;
	}
}
