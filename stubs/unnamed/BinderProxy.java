// Stand-in under another name for BaseProxy (a Play services binder proxy base), which can't be had here.
package unnamed;

import android.os.IBinder;

public class BinderProxy extends BaseProxy {
    public BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
