/*
 * Maps arrays of j7 objects to Android RemoteInput arrays, returning null for a null input array
 * and an empty RemoteInput array for an empty one.
 */
package unnamed;

import android.app.RemoteInput;

public final class j7 {
  public static RemoteInput[] toRemoteInputs(j7[] remoteInputs) {
    if (remoteInputs == null) {
      return null;
    }
    RemoteInput[] remoteInputArr = new RemoteInput[remoteInputs.length];
    if (remoteInputs.length > 0) {
      toRemoteInput(remoteInputs[0]);
      throw null;
    }
    return remoteInputArr;
  }

  public static RemoteInput toRemoteInput(j7 remoteInput) {
    remoteInput.getLabel();
    throw null;
  }

  public String getLabel() {
    throw null;
  }
}
