/*
 * Sets the version field of the shared request info each time invoke runs, using a lazily loaded
 * static value guarded by its own lock.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class CachedVersionLoader extends TimedMethodCall {
    public static final Object _cacheLock = new Object();
    public static volatile Long _cachedVersion;

    public CachedVersionLoader(ServiceClient serviceClient, String str, String str2, ClientConfig clientConfig, int i, int i2) {
        super(serviceClient, str, str2, clientConfig, i, 44);
    }

    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        // The value is read once through reflection and shared by all instances.
        if (_cachedVersion == null) {
            // The volatile field lets the unlocked check see a value published by another thread.
            // If the reflected call returns null, the cache stays empty and the next invoke tries
            // again.
            synchronized (_cacheLock) {
                if (_cachedVersion == null) {
                    _cachedVersion = (Long) this.method.invoke(null, new Object[0]);
                }
            }
        }
        synchronized (this.requestInfo) {
            this.requestInfo.version = _cachedVersion;
        }
    }
}
