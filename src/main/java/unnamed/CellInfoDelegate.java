/*
 * Wraps the rl1 that c02.l returns at construction and forwards C0 calls to it.
 */
package unnamed;

import android.os.RemoteException;

public final class CellInfoDelegate implements d02
{
    public final c02 source;
    public final rl1 delegate;

    public CellInfoDelegate(final c02 source) {
        this.source = source;
        this.delegate = c02.l(source);
    }

    @Override
    public final a02 C0(final int n, final int n2, final int n3) {
        try {
            return this.delegate.C0(n, n2, n3);
        }
        catch (RemoteException ex) {
            // A failed remote call shows up only as a null result, so callers must check for null.
            return null;
        }
    }
}
