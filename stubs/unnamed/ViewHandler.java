// Stand-in for the ads SDK's view callback, which can't be had here: play-services-ads is not served.
package unnamed;

import android.view.View;

public interface ViewHandler {
    void handleView(View view);
}
