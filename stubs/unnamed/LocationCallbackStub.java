// Stand-in for a Google Maps SDK internal, which can't be had here: play-services-maps is not on the class path.
package unnamed;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

public abstract class LocationCallbackStub extends BinderStub {
    public LocationCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    public abstract void onLocation(LatLng latLng);

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        onLocation(ParcelHelper.readParcelable(data, LatLng.CREATOR));
        reply.writeNoException();
        return true;
    }
}
