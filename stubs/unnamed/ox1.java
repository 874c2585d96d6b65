// Stand-in for the location SDK's ILocationListener proxy (obfuscated name), which can't be had here: internal to play-services-location.
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

public final class ox1 extends BaseProxy implements mx1 {
    public ox1(IBinder remote) {
        super(remote, "com.google.android.gms.location.ILocationListener");
    }

    @Override
    public void onLocationChanged(Location location) {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, location);
        transactOneway(1, data);
    }
}
