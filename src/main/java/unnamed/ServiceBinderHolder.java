/*
 * Wraps a SessionCallback and bases equality and hash code on its binder, so two holders around
 * different callback objects with the same binder count as equal, for example as keys in a set or
 * map.
 */
package unnamed;

import android.os.IBinder;

public class ServiceBinderHolder {
    public final SessionCallback service;

    public ServiceBinderHolder(SessionCallback service) {
        this.service = service;
    }

    public IBinder getBinder() {
        return service.asBinder();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceBinderHolder)) {
            return false;
        } else {
            return ((ServiceBinderHolder) o).getBinder().equals(service.asBinder());
        }
    }

    @Override
    public int hashCode() {
        return getBinder().hashCode();
    }
}
