// Stand-in for appcompat's ResourcesWrapper, which can't be had here: Resources over the same assets and configuration.
package unnamed;

import android.content.res.Resources;

public class ResourcesBase extends Resources {
    public ResourcesBase(Resources delegate) {
        super(delegate.getAssets(), delegate.getDisplayMetrics(), delegate.getConfiguration());
    }
}
