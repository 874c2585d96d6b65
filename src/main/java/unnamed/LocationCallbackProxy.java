/*
 * Binder proxy for the location callback interface: each method writes the interface token and its
 * argument into a Parcel and sends it with transactOneway, code 1 for a location result and code 2
 * for an availability change.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackProxy extends RemoteProxyBase implements RemoteLocationCallback {
  public LocationCallbackProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.location.ILocationCallback");
  }

  @Override
  public final void onLocationResult(LocationResult locationResult) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    ParcelHelper.writeParcelable(parcel, locationResult);
    transactOneway(1, parcel);
  }

  @Override
  public final void onLocationAvailability(LocationAvailability locationAvailability) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    ParcelHelper.writeParcelable(parcel, locationAvailability);
    transactOneway(2, parcel);
  }
}
