package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Rebuilds a VisibleRegion from a parcel of id-tagged fields, which may arrive in any order. Ids 2
 * to 6 must stay in step with the ids used when writing.
 */
public final class LatLngQuadCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel p)
	{
		// Any field the parcel lacks stays null and is passed to VisibleRegion as null.
		LatLng ll = null;

		LatLng la = null;
		LatLng lb = null;
		LatLng lc = null;

		LatLngBounds bb = null;

		int end = ParcelReader.beginHeader(p);
		while (p.dataPosition() < end)
		{
			int h = ParcelReader.readFieldHeader(p);

			switch (ParcelReader.getFieldId(h))
			{
			case 2:
				ll = ParcelReader.readParcelable(p, h, LatLng.CREATOR);
				continue;

			case 3:
				la = ParcelReader.readParcelable(p, h, LatLng.CREATOR);
				continue;

			case 4:
				lb = ParcelReader.readParcelable(p, h, LatLng.CREATOR);
				continue;

			case 5:
				lc = ParcelReader.readParcelable(p, h, LatLng.CREATOR);
				continue;

			case 6:
				bb = ParcelReader.readParcelable(p, h, LatLngBounds.CREATOR);
				continue;

			// Unknown ids are skipped, so parcels carrying extra fields still decode.
			default:
				ParcelReader.skipField(p, h);
				continue;
			}
		}
		ParcelReader.finishHeader(p, end);

		return new VisibleRegion(ll, la, lb, lc, bb);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new VisibleRegion[size];
	}
}
