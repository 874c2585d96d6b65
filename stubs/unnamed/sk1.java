// Stand-in under another name for BinderStub (a Play services binder stub base), which can't be had here (obfuscated location name).
package unnamed;

import android.os.Parcel;

public abstract class sk1 extends BinderStub {
    public sk1(String descriptor) {
        super(descriptor);
    }

    public abstract boolean B(int code, Parcel data, Parcel reply, int flags);

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return B(code, data, reply, flags);
    }
}
