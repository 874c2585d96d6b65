/*
 * Binder stub that forwards listener attach and detach requests to a LocationUpdates service. Each
 * remote listener is wrapped in a CallbackWrapper tied to this stub.
 */
package unnamed;

public final class ServiceConnectionStub extends LocationUpdatesDelegate.BaseStub {
   public final LocationUpdates service;

   public ServiceConnectionStub(LocationSourceHost host, LocationUpdates service) {
      this.service = service;
   }

   @Override
   public final void attachListener(RemoteLocationListener listener) {
      CallbackWrapper wrapper = new CallbackWrapper(this, listener);
      service.addListener(wrapper);
   }

   @Override
   public final void detachListener() {
      // No listener is passed, so the service decides which registration is removed.
      service.removeListener();
   }
}
