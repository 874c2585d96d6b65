/*
 * Binder interface with two calls taking RequestParams and returning ObjectWrapper.
 */
package unnamed;

import android.os.IInterface;

public interface IRequestService extends IInterface {
  ObjectWrapper requestStream(RequestParams requestParams);

  ObjectWrapper requestStatus(RequestParams requestParams);
}
