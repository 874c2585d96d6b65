/*
 * Wraps a CacheEntry with a version number, which defaults to 1, and writes both to a Parcel as
 * one headed record of two numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class CacheEntryParcel extends ParcelableBase {
    public static final Parcelable.Creator<CacheEntryParcel> CREATOR = new CacheEntryParcelCreator();
    public final CacheEntry payload;
    public final int version;

    public CacheEntryParcel(int version, CacheEntry con) {
        this.payload = con;
        this.version = version;
    }

    public CacheEntryParcel(CacheEntry con) {
        this(1, con);
    }

    public CacheEntry getPayload() {
        return this.payload;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The marker from beginHeader must be passed to finishHeader after every field is written,
        // so the two calls bracket the record; ids 1 and 2 tag version and payload.
        int c = ParcelWriter.beginHeader(out);
        ParcelWriter.writeInt(out, 1, this.version);
        ParcelWriter.writeParcelable(out, 2, getPayload(), flags, false);
        ParcelWriter.finishHeader(out, c);
    }
}
