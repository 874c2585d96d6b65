// Stand-in for androidx.browser's CustomTabsCallback, which can't be had here: each event is ignored unless a subclass handles it.
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public class TabsCallback {
    public void onNavigationEvent(int navigationEvent, Uri uri, boolean fromCache, Bundle extras) {}

    public void onExtraCallback(int code, Bundle extras) {}

    public void onChannelCallback(String channelName, Bundle extras) {}

    public void onPostMessage(String message, Bundle extras) {}

    public void onRelationValidation(Bundle extras) {}
}
