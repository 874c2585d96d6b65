/*
 * Parcelable that pairs an ad request with a tag string. writeToParcel writes them as numbered
 * fields inside a header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

@DoNotObfuscate
public final class ParcelableRequest extends ParcelableBase {

    /**
     * Reading goes through DataPayloadCreator, which matches fields by the ids 2 and 3 written
     * below.
     */
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new DataPayloadCreator();

    public final AdRequestInfo2 request;
    public final String tag;

    public ParcelableRequest(AdRequestInfo2 request, String tag) {
        super();
        this.request = request;
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position returned here is handed to endHeader, so every field write must happen
        // between these two calls.
        int pos = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeParcelable(dest, 2, request, flags, false);
        ParcelWriter.writeString(dest, 3, tag, false);
        ParcelWriter.endHeader(dest, pos);
    }
}
