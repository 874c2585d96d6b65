package unnamed;

import android.os.Bundle;

public final class BundleCallback2 implements fy.a_2
{
    public final Bundle bundle;
    public final fy owner;

    public BundleCallback2(final fy owner, final Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public final int a() {
        return 1;
    }

    /**
     * Hands the bundle captured at construction to the object fy.t returns for the owner.
     */
    @Override
    public final void b(final hy delegate) {
        fy.t(this.owner).n(this.bundle);
    }
}
