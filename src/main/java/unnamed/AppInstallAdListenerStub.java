/*
 * Receives a remote app-install-ad callback over Binder and hands it to the abstract
 * onAppInstallAd. asInterface turns an IBinder into a listener, using the local object when the
 * binder's descriptor matches one in this process and a proxy otherwise. dispatchTransaction
 * unmarshals incoming calls and forwards them to onAppInstallAd, which subclasses supply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AppInstallAdListenerStub extends BinderStub implements AppInstallAdListener 
{
    public AppInstallAdListenerStub()
    {
        super("com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
    }

    public static AppInstallAdListener asInterface(IBinder iBinder)
    {
        if (iBinder == null)
            return null;
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
        return queryLocalInterface instanceof AppInstallAdListener ? (AppInstallAdListener) queryLocalInterface : new AppInstallAdLoadedListenerProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int flags)
    {
        // Only transaction code 1 is handled; any other code returns false, reporting it as not
        // handled.
        switch (transactionCode) {
            case 1:
                IBinder readStrongBinder = data.readStrongBinder();
                NativeAppInstallAd nativeAppInstallAd;
                // A null binder in the parcel is passed on as a null ad rather than wrapped.
                if (readStrongBinder == null) {
                    nativeAppInstallAd = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
                    nativeAppInstallAd = queryLocalInterface instanceof NativeAppInstallAd ? (NativeAppInstallAd) queryLocalInterface : new NativeAppInstallAdProxy(readStrongBinder);
                }
                onAppInstallAd(nativeAppInstallAd);
                // The reply records success only after the callback has returned.
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
