package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an EventParcel from a parcel of id-tagged fields that may come in any order. Absent
 * fields keep their defaults: null strings and bundle, 0 for time and dur, false for ni.
 */
public final class EventCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel p)
	{
		String id = null;

		long time = 0, dur = 0;

		String cat = null;
		String act = null;
		String lab = null;

		Bundle pls = null;

		boolean ni = false;

		int end = ParcelReader.beginHeader(p);
		while (p.dataPosition() < end)
		{
			int h = ParcelReader.readFieldHeader(p);

			switch (ParcelReader.getFieldId(h))
			{
			case 2:
				id = ParcelReader.readString(p, h);
				continue;

			case 3:
				time = ParcelReader.readLong(p, h);
				continue;

			case 4:
				cat = ParcelReader.readString(p, h);
				continue;

			case 5:
				act = ParcelReader.readString(p, h);
				continue;

			case 6:
				lab = ParcelReader.readString(p, h);
				continue;

			case 7:
				pls = ParcelReader.readBundle(p, h);
				continue;

			case 8:
				ni = ParcelReader.readBoolean(p, h);
				continue;

			case 9:
				dur = ParcelReader.readLong(p, h);
				continue;

			// Unknown ids are skipped, so parcels with extra fields still decode.
			default:
				ParcelReader.skipField(p, h);
				continue;
			}
		}

		ParcelReader.finishHeader(p, end);

		return new EventParcel(id, time, cat, act, lab, pls, ni, dur);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new EventParcel[size];
	}
}
