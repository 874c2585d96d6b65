/*
 * Reads and writes a Parcel as a series of length-prefixed, keyed blocks. openBlock writes a
 * placeholder length and the block id, and closeBlock back-patches the length once the block's
 * contents are written. findBlock and seekBlock walk those headers to jump to a block by id.
 * subWriter creates a nested writer that starts at the current data position, bounded by the
 * parent's end or its scan position. The remaining read and write methods pass straight to the
 * Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

public class ParcelBlockWriter extends ParcelWriter
{
	/**
	 * Maps each opened block id to the parcel position of its length field, which closeBlock
	 * patches.
	 */
	public final SparseIntArray offsets = new SparseIntArray();
	public final Parcel parcel;
	public final int startPosition;
	public final int endPosition;
	public final String prefix;

	public int position = 0;
	public int openKey = -1;


	public ParcelBlockWriter(final Parcel p)
	{
		this(p, p.dataPosition(), p.dataSize(), "");
	}


	public ParcelBlockWriter(final Parcel p, final int pos, final int endPos, final String ind)
	{
		parcel = p;
		startPosition = pos;
		endPosition = endPos;
		position = pos;
		prefix = ind;
	}


	public final int findBlock(final int id)
	{
		while (position < endPosition)
		{
			parcel.setDataPosition(position);
			final int len = parcel.readInt();
			final int key = parcel.readInt();

			// The stored length counts from the header start, including both header ints, so
			// adding it lands on the next block header; position keeps advancing across calls.
			position += len;

			// The position just after the key is where the block's contents begin.
			if (key == id)
				return parcel.dataPosition();
		}

		return -1;
	}


	@Override
	public void closeBlock()
	{
		if (openKey >= 0)
		{
			// Example: a block opened at position 100 and closed at 140 gets 40 written at 100,
			// and the write position then returns to 140.
			final int blockStart = offsets.get(openKey);
			final int pos = parcel.dataPosition();
			parcel.setDataPosition(blockStart);
			parcel.writeInt(pos - blockStart);
			parcel.setDataPosition(pos);
		}
	}


	@Override
	public ParcelWriter subWriter()
	{
		// A child reads no further than where this writer's scan stopped, or up to this writer's
		// end if it has not scanned yet.
		return new ParcelBlockWriter(parcel, parcel.dataPosition(), position == startPosition ? endPosition : position, prefix + "  ");
	}


	@Override
	public byte[] readByteArray()
	{
		final int length = parcel.readInt();

		// A length of -1 marks a null array, matching what writeByteArray writes for null.
		if (length < 0)
			return null;

		final byte[] bytes = new byte[length];
		parcel.readByteArray(bytes);
		return bytes;
	}


	@Override
	public boolean seekBlock(final int id)
	{
		final int offset = findBlock(id);

		if (offset == -1)
			return false;

		parcel.setDataPosition(offset);
		return true;
	}


	@Override
	public int readInt()
	{
		return parcel.readInt();
	}


	@Override
	public <T extends Parcelable> T readParcelable()
	{
		return parcel.<T>readParcelable(ParcelBlockWriter.class.getClassLoader());
	}


	@Override
	public String readString()
	{
		return parcel.readString();
	}


	@Override
	public void openBlock(final int id)
	{
		closeBlock();
		openKey = id;
		offsets.put(id, parcel.dataPosition());
		writeInt(0);
		writeInt(id);
	}


	@Override
	public void writeByteArray(final byte[] bytes)
	{
		if (bytes != null)
		{
			parcel.writeInt(bytes.length);
			parcel.writeByteArray(bytes);
		}
		else
			parcel.writeInt(-1);
	}


	@Override
	public void writeInt(final int i)
	{
		parcel.writeInt(i);
	}


	@Override
	public void writeParcelable(final Parcelable p)
	{
		parcel.writeParcelable(p, 0);
	}


	@Override
	public void writeString(final String s)
	{
		parcel.writeString(s);
	}
}
