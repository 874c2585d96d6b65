/*
 * Listener entry that reports fixed state 1 and, when notified, passes its saved bundle to
 * onCreate on the event object that ListenerRegistry2.getEvent returns for the owner. The delegate
 * argument is not used.
 */
package unnamed;

import android.os.Bundle;

public final class BundleCallback2 implements ListenerRegistry2.ListenerEntry
{
    public final Bundle bundle;
    public final ListenerRegistry2 owner;

    public BundleCallback2(final ListenerRegistry2 owner, final Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public final int getState() {
        return 1;
    }

    @Override
    public final void notifyListener(final FragmentLifecycleDelegate delegate) {
        ListenerRegistry2.getEvent(this.owner).onCreate(this.bundle);
    }
}
