package unnamed;

import android.os.IInterface;

/**
 * Binder interface returning handles for stream and status requests.
 */
public interface IRequestService extends IInterface {
  RemoteObjectHandle requestStream(RequestParams requestParams);

  RemoteObjectHandle requestStatus(RequestParams requestParams);
}
