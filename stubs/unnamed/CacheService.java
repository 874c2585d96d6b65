// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served (the ads cache service connection holder).
package unnamed;

import android.os.IInterface;

public class CacheService {
    public final Object lock = new Object();
    public Connection connection;
    public IInterface service;
    public Object pending;

    public interface Connection {
        IInterface getService();
    }

    public static Object getLock(CacheService owner) {
        return owner.lock;
    }

    public static Connection getConnection(CacheService owner) {
        return owner.connection;
    }

    public static void setConnection(CacheService owner, Connection connection) {
        owner.connection = connection;
    }

    public static void setService(CacheService owner, IInterface service) {
        owner.service = service;
    }

    public static void setPending(CacheService owner, Object pending) {
        owner.pending = pending;
    }

    public static void resetConnection(CacheService owner) {
        owner.connection = null;
        owner.service = null;
    }
}
