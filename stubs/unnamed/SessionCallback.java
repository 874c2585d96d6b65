// Stand-in for androidx.browser's ICustomTabsCallback (AIDL) and its Stub, which can't be had here.
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface SessionCallback extends IInterface {
    void onNavigationEvent(int navigationEvent, Uri uri, boolean fromCache, Bundle extras);

    void onExtraCallback(int code, Bundle extras);

    void onChannelCallback(String channelName, Bundle extras);

    void onPostMessage(String message, Bundle extras);

    void onRelationValidation(Bundle extras);

    abstract class Stub extends Binder implements SessionCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
