package unnamed;

import com.google.android.gms.common.ConnectionResult;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableResult extends ParcelableBase
{
	public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableResultCreator();

	public final int version;

	public final ConnectionResult payload;

	public final ListenerRequest extras;

	/**
	 * Wraps the status code in a ConnectionResult whose second argument is null, with no extras, at
	 * version 1.
	 */
	public ParcelableResult(int statusCode)
	{
		this(new ConnectionResult(statusCode, null), null);
	}

	public ParcelableResult(int version, ConnectionResult payload, ListenerRequest extras)
	{
		this.version = version;
		this.payload = payload;
		this.extras = extras;
	}

	/**
	 * The version defaults to 1.
	 */
	public ParcelableResult(ConnectionResult payload, ListenerRequest extras)
	{
		this(1, payload, extras);
	}

	/** @return The status payload */
	public ConnectionResult getPayload()
	{
		return payload;
	}

	/** @return The status extras */
	public ListenerRequest getExtras()
	{
		return extras;
	}

	@Override
	public void writeToParcel(Parcel p, int flags)
	{
		// Field ids 1 to 3 must match the ids that CREATOR reads back.
		int h = ParcelWriter.beginObjectHeader(p);
		ParcelWriter.writeInt(p, 1, version);
		ParcelWriter.writeParcelable(p, 2, getPayload(), flags, false);
		ParcelWriter.writeParcelable(p, 3, getExtras(), flags, false);
		ParcelWriter.finishObjectHeader(p, h);
	}
}
