// Stand-in for androidx.browser's ICustomTabsService (AIDL), which can't be had here.
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface TabsService extends IInterface {
    boolean warmup(long flags) throws RemoteException;

    boolean newSession(SessionCallback callback) throws RemoteException;

    boolean dispatchUri(SessionCallback callback, Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;
}
