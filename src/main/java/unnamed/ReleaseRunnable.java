package unnamed;

import com.google.android.gms.internal.ads.zzaov;

/**
 * Calls the owner's listener, if it has one.
 */
public final class ReleaseRunnable implements Runnable {
    public final zzaov owner;
    public ReleaseRunnable(zzaov target) {
        owner = target;
    }
    @Override
    public final void run() {
        // Nothing happens when the owner has no listener.
        if (zzaov.i(owner) != null) {
            zzaov.i(owner).h();
        }
    }
}
