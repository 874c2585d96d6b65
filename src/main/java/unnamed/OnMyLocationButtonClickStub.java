/*
 * Binder stub for the my-location button listener. Transaction code 1 calls
 * onMyLocationButtonClick and replies with the returned flag. Any other code returns false.
 */
package unnamed;

import android.os.Parcel;

public abstract class OnMyLocationButtonClickStub extends MapsBinderStub implements IOnMyLocationButtonClickListener {
    public OnMyLocationButtonClickStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        if (code == 1) {
            boolean handled = onMyLocationButtonClick();
            // The no-exception marker is written before the result, and the caller reads the reply
            // in that order.
            out.writeNoException();
            ParcelUtils.writeBoolean(out, handled);
            return true;
        }
        return false;
    }
}
