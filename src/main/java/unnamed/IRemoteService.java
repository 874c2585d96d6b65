/*
 * Binder-based remote interface for binding, unbinding and rebinding an ObjectWrapper.
 */
package unnamed;

import android.os.IInterface;

public interface IRemoteService extends IInterface {

    void bindWrapper(ObjectWrapper wrapper);

    void unbind();

    void rebind(ObjectWrapper wrapper) ;
}
