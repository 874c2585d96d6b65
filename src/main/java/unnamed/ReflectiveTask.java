/*
 * Fills the request's encoded value by calling a static method through reflection once per
 * process. The string result is cached in a shared static and stored Base64-encoded. The
 * placeholder "E" is written first, so it remains if the invocation throws.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveTask extends TimedMethodCall {

    public static final Object cacheLock = new Object();
    public static volatile String cachedValue;

    public ReflectiveTask(ServiceClient client, String methodName, String signature, ClientConfig config, int methodId, int methodIndex) {
        super(client, methodName, signature, config, methodId, 29);
    }

    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        requestInfo.encodedValue = "E";
        if (cachedValue == null) {
            // Double-checked locking: the volatile field lets calls skip the lock once the value
            // is cached.
            synchronized (cacheLock) {
                if (cachedValue == null) {
                    cachedValue = (String) method.invoke(null, client.getClient());
                }
            }
        }
        synchronized (requestInfo) {
            requestInfo.encodedValue = Base64Codec.encode(cachedValue.getBytes(), true);
        }
    }
}
