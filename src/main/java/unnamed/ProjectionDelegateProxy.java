/*
 * Client-side binder proxy for the maps projection delegate interface named in the constructor.
 * Each method writes its arguments into a request parcel, runs a transaction with its own code,
 * reads the result from the reply and recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public final class ProjectionDelegateProxy extends RemoteBinderProxy implements ProjectionDelegate {
   public ProjectionDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
   }

   @Override
   public final ObjectWrapper toScreenLocation(LatLng location) {
      Parcel request = this.obtainData();
      vl1.c(request, location);
      // Transaction code 2 is the screen-location call; the reply carries a strong binder that is
      // wrapped as an ObjectWrapper.
      Parcel reply = this.transactAndReadReply(2, request);
      ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      // The reply is recycled only after the binder has been read out of it.
      reply.recycle();
      return wrapper;
   }

   @Override
   public final VisibleRegion getVisibleRegion() {
      // Code 3 sends an empty request; the reply holds the parcelled VisibleRegion.
      Parcel reply = this.transactAndReadReply(3, this.obtainData());
      VisibleRegion region = vl1.a(reply, VisibleRegion.CREATOR);
      reply.recycle();
      return region;
   }
}
