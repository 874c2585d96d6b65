package unnamed;

import android.os.IInterface;

/**
 * Binder interface whose implementations receive result payloads through notifyResult.
 */
public interface RemoteListener extends IInterface {
  void notifyResult(RemotePayload payload);
}
