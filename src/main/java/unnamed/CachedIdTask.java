/*
 * Timed reflective call that fetches a Long once for the whole process and copies it into the
 * shared request info.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class CachedIdTask extends TimedMethodCall {
    public CachedIdTask(ServiceClient serviceClient, String str, String str2, ClientConfig clientConfig, int i, int i2) {
        super(serviceClient, str, str2, clientConfig, i, 33);
    }

    // The value is fetched once and shared by all instances.
    public static volatile Long cachedValue = null;
    public static final Object cacheLock = new Object();
    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        // Double-checked locking: the volatile read skips the lock once a value exists, and the
        // second check inside cacheLock stops two first callers from both invoking the method.
        if(cachedValue == null) {
            synchronized (cacheLock) {
                if(cachedValue == null) {
                    cachedValue = (Long) method.invoke(null);
                }
            }
        }
        // The write is made under the requestInfo lock so that readers synchronizing on it see the
        // value.
        synchronized (requestInfo) {
            requestInfo.cachedId = cachedValue;
        }
    }
}
