/*
 * Client-side binder proxy for a logging service. Each method packs its arguments into a parcel
 * from the base class and sends it as a one-way transaction, so no method waits for or reads a
 * reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ClearcutLoggerClient extends BinderProxy implements ClearcutLogger {
    public ClearcutLoggerClient(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.clearcut.IClearcut");
    }

    /**
     * Sends an empty parcel with code 3, so the remote side receives only the code.
     */
    @Override
    public final void flush() {
        transactOneway(3, obtainParcel());
    }

    @Override
    public final void setLogLevel(int i) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        transactOneway(7, obtainParcel);
    }

    /**
     * Codes 2 through 8 each select one remote method, and arguments must be written in the order
     * the receiver reads them: here the wrapper, then both strings.
     */
    @Override
    public final void logEvent(ObjectWrapper objectWrapper, String str, String str2) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeWrapper(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeString(str2);
        transactOneway(8, obtainParcel);
    }

    @Override
    public final void logBytes(byte[] bArr) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeByteArray(bArr);
        transactOneway(5, obtainParcel);
    }

    @Override
    public final void logInts(int[] iArr) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeIntArray(iArr);
        transactOneway(4, obtainParcel);
    }

    @Override
    public final void setEventType(int i) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeInt(i);
        transactOneway(6, obtainParcel);
    }

    @Override
    public final void logTag(ObjectWrapper objectWrapper, String str) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeWrapper(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        transactOneway(2, obtainParcel);
    }
}
