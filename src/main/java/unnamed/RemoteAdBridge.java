package unnamed;

import android.os.IInterface;

/**
 * Remote interface for attaching, ordering, registering and looking up gy instances by name.
 */
public interface RemoteAdBridge extends IInterface {

    void attachListener(gy listener);

    void detachListener(gy listener);

    void setAdOrder(gy ad, int position);

    void registerAd(String name, gy ad);

    gy getAdByName(String name);

    void destroy();
}
