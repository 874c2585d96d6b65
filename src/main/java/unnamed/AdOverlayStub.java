/*
 * Receives binder transactions for the ad-overlay interface and turns each numbered code into a
 * call on the matching abstract lifecycle or input method, which subclasses implement. asInterface
 * gives callers an AdOverlay for a binder and prefers an implementation in the same process over a
 * proxy. Most codes send back only an empty success reply. Codes 6 and 11 also write a result
 * after the no-exception marker.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AdOverlayStub extends BinderStub implements AdOverlay {

    public AdOverlayStub() {
        super("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    public static AdOverlay asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // If the binder was created in this process and registered under this descriptor, the
        // local object is returned and called directly. Otherwise calls are marshalled through
        // AdOverlayProxy.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
        return (iInterface instanceof AdOverlay) ? (AdOverlay) iInterface : new AdOverlayProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int transactionCode, Parcel parcel, Parcel replyParcel, int flags) {
        switch (transactionCode) {
            case 1: {
                onCreate(ParcelHelper.createFromParcel(parcel, Bundle.CREATOR));
                break;
            }
            case 2: {
                onRestart();
                break;
            }
            case 3: {
                onStart();
                break;
            }
            case 4: {
                onResume();
                break;
            }
            case 5: {
                onPause();
                break;
            }
            case 6: {
                // The bundle is read from the request and passed to onSaveInstanceState, which may
                // add to it. That same object is then written into the reply, so the caller
                // receives whatever was added.
                Bundle bundle = ParcelHelper.createFromParcel(parcel, Bundle.CREATOR);
                onSaveInstanceState(bundle);
                replyParcel.writeNoException();
                ParcelHelper.writeParcelable(replyParcel, bundle);
                return true;
            }
            case 7: {
                onStop();
                break;
            }
            case 8: {
                onDestroy();
                break;
            }
            case 9: {
                onBackPressed();
                break;
            }
            case 10: {
                onUserLeaveHint();
                break;
            }
            case 11: {
                boolean allowed = isBackAllowed();
                replyParcel.writeNoException();
                ParcelHelper.writeBoolean(replyParcel, allowed);
                return true;
            }
            case 12: {
                // Arguments are read in order as two ints and then an optional Intent, so the
                // sending side must write them in that same order.
                onActivityResult(parcel.readInt(), parcel.readInt(), ParcelHelper.createFromParcel(parcel, Intent.CREATOR));
                break;
            }
            case 13: {
                attachView(ObjectWrapper.Stub.asInterface(parcel.readStrongBinder()));
                break;
            }
            default: {
                // Unknown codes return false, which marks the transaction as unhandled instead of
                // writing a reply.
                return false;
            }
        }
        // Shared success reply for every code that returns no value.
        replyParcel.writeNoException();
        return true;
    }
}
