// Stand-in for the ads SDK's remote creator base (loads an object from the ads module; the module is absent here), which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IBinder;

public abstract class ProxyCreator {
    public final String className;

    public ProxyCreator(String className) {
        this.className = className;
    }

    public abstract Object createFromBinder(IBinder binder);
}
