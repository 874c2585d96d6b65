/*
 * Immutable pair of int states that is written to a Parcel as a header-framed object and printed
 * for logs, with CREATOR supplying the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfo extends ParcelableBase {

    public final int connectionState;

    public final int networkMeteredState;

    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new PairCreator();

    public ConnectionInfo(int connectionState, int networkMeteredState) {
        this.connectionState = connectionState;
        this.networkMeteredState = networkMeteredState;
    }

    @Override
    public final String toString() {
        String intGen = Integer.toString(this.connectionState);
        String observableGen = Integer.toString(networkMeteredState);
        // Capacity 41 is the length of the two fixed labels (18 + 23) plus both number lengths;
        // e.g. states 1 and 0 give "ConnectionState = 1 NetworkMeteredState = 0", 43 characters.
        return new StringBuilder(String.valueOf(intGen).length() + 41 + String.valueOf(observableGen).length()).append("ConnectionState = ").append(intGen).append(" NetworkMeteredState = ").append(observableGen).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The two fields go out with ids 2 and 3, and the header start offset is passed to the
        // finishing call once both are written.
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, connectionState);
        ParcelWriter.writeInt(parcel, 3, networkMeteredState);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
