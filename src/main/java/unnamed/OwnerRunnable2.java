/*
 * Runnable that calls i() on the object returned by zzaov.i(owner), skipping the call when that
 * lookup returns null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaov;

public final class OwnerRunnable2 implements Runnable {

    public final zzaov owner;

    public OwnerRunnable2(zzaov owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (zzaov.i(this.owner) != null) {
            zzaov.i(this.owner).i();
        }
    }
}
