/*
 * Callable that initializes the PermissionHelper singleton with the stored Context and returns
 * null, since only the side effect matters.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class SdkInitTask implements Callable
{
    public final Context context;
    
    public SdkInitTask(final Context context) {
        this.context = context;
    }
    
    @Override
    public final Object call() {
        PermissionHelper.getInstance().initialize(this.context);
        return null;
    }
}
