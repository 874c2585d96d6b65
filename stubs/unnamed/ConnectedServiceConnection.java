// Stand-in for androidx.browser's CustomTabsServiceConnection, which can't be had here.
package unnamed;

import android.content.ServiceConnection;

public abstract class ConnectedServiceConnection implements ServiceConnection {
}
