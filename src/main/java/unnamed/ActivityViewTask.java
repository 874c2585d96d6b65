/*
 * Calls a reflected static method with the view, the activity and the current view-signals flag,
 * then copies the returned values into the shared request record. The superclass gets the fixed
 * code 62 instead of a value passed in by the caller.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ActivityViewTask extends TimedMethodCall {
    public final View view;
    public final Activity activity;

    public ActivityViewTask(final ServiceClient source, final String className, final String methodName, final ClientConfig info, final int n, final int n2, final View view, final Activity activity) {
        super(source, className, methodName, info, n, 62);
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        // A null view skips the call, so requestInfo keeps whatever values it already had.
        if (this.view == null) {
            return;
        }
        final Flag<Boolean> flag = Flags.VIEW_SIGNALS;
        final boolean booleanValue = FlagProvider.getInstance().get(flag).booleanValue();
        // The flag is both the third argument and the switch for reading array[2]; slots 0 and 1
        // must hold Long values, or the casts below throw.
        final Object[] array = (Object[])this.method.invoke(null, this.view, this.activity, booleanValue);
        // Locking requestInfo makes the two or three writes one step for any thread that also
        // locks it.
        synchronized (this.requestInfo) {
            this.requestInfo.f0 = ((Long) array[0]).longValue();
            this.requestInfo.g0 = ((Long) array[1]).longValue();
            if (booleanValue) {
                this.requestInfo.h0 = (String)array[2];
            }
        }
    }
}
