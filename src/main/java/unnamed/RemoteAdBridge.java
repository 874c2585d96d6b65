/*
 * Binder interface for registering ads by name, setting their order, looking them up and attaching
 * listeners, with objects passed as ObjectWrapper.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteAdBridge extends IInterface {

    void attachListener(ObjectWrapper listener);

    void detachListener(ObjectWrapper listener);

    void setAdOrder(ObjectWrapper ad, int position);

    void registerAd(String name, ObjectWrapper ad);

    ObjectWrapper getAdByName(String name);

    void destroy();
}
