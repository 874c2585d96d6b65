package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

public final class ProjectionDelegateProxy extends RemoteBinderProxy implements ProjectionDelegate {
   public ProjectionDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
   }

   @Override
   public final gy toScreenLocation(LatLng location) {
      Parcel request = this.obtainData();
      vl1.c(request, location);
      Parcel reply = this.transactAndReadReply(2, request);
      gy wrapper = gy.a_2.d0(reply.readStrongBinder());
      reply.recycle();
      return wrapper;
   }

   @Override
   public final e02 getVisibleRegion() {
      // Transaction code 3; the region is read out before the reply is recycled.
      Parcel reply = this.transactAndReadReply(3, this.obtainData());
      e02 region = vl1.a(reply, e02.CREATOR);
      reply.recycle();
      return region;
   }
}
