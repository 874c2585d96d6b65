/*
 * Client proxy for a remote attribution-info binder: each getter sends one transaction on a new
 * request parcel, reads the reply, then recycles the reply before returning.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class AttributionInfoProxy extends RemoteProxy implements NativeAdSource {
	public AttributionInfoProxy(final IBinder binder) {
		super(binder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
	}

	@Override
	public final List<NativeAdImage> getImages() {
		// Transaction code 3 answers with the image list; code 2 below answers with a single
		// string.
		final Parcel parcel = this.transactAndRead(3, this.obtainRequest());
		List<NativeAdImage> images = ParcelUtil.readArrayList(parcel);
		// The reply is fully read before it is recycled, because a recycled parcel must not be
		// touched again.
		parcel.recycle();
		return images;
	}

	@Override
	public final String getBody() {
		final Parcel parcel = this.transactAndRead(2, this.obtainRequest());
		final String text = parcel.readString();
		parcel.recycle();
		return text;
	}
}
