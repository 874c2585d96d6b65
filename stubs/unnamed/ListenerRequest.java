// Stand-in for a Play services internal, which can't be had here: internal to the Play services libraries (the parcelled account resolution answer).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public class ListenerRequest extends ParcelableBase {
    public static final Parcelable.Creator<ListenerRequest> CREATOR = new ListenerRequestCreator();

    public final int version;
    public final IBinder accountAccessor;
    public final ConnectionResult result;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public ListenerRequest(int version, IBinder accountAccessor, ConnectionResult result, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.result = result;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeIBinder(parcel, 2, accountAccessor, false);
        ParcelWriter.writeParcelable(parcel, 3, result, flags, false);
        ParcelWriter.writeBoolean(parcel, 4, saveDefaultAccount);
        ParcelWriter.writeBoolean(parcel, 5, fromCrossClientAuth);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
