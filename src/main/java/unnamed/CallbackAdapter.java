/*
 * Adapter that casts each object passed to a into cg1 and hands it to target.h; an object of
 * another type throws ClassCastException.
 */
package unnamed;

public final class CallbackAdapter implements vd0
{
    public final jz0 target;

    public CallbackAdapter(final jz0 target) {
        this.target = target;
    }

    @Override
    public final void a(final Object o) {
        this.target.h((cg1)o);
    }
}
