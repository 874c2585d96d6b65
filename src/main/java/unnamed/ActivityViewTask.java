package unnamed;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ActivityViewTask extends ly0 {
    public final View view;
    public final Activity activity;

    public ActivityViewTask(final ax0 source, final String className, final String methodName, final bp0 info, final int n, final int n2, final View view, final Activity activity) {
        super(source, className, methodName, info, n, 62);
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {
        // Without a view nothing is invoked, and the fields under d keep their old values.
        if (this.view == null) {
            return;
        }
        final x61<Boolean> flag = h71.E1;
        final boolean booleanValue = c41.g().c(flag).booleanValue();
        // The result holds two Longs, plus a String third only when the flag is on. The flag is
        // read once so both uses agree.
        final Object[] array = (Object[])this.e.invoke(null, this.view, this.activity, booleanValue);
        // All three fields change under d's lock, so readers never see a partial update.
        synchronized (this.d) {
            this.d.f0 = ((Long) array[0]).longValue();
            this.d.g0 = ((Long) array[1]).longValue();
            if (booleanValue) {
                this.d.h0 = (String)array[2];
            }
        }
    }
}
