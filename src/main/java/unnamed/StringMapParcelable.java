/*
 * Parcelable that carries a URL and its request headers as two parallel arrays, where entry i of
 * headerNames pairs with entry i of headerValues. fromRequest copies them from a NetworkRequest.
 * writeToParcel writes the three values as numbered fields 1 to 3 inside an object header, and
 * CREATOR is the creator Android uses to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

@Preserved
public final class StringMapParcelable extends ParcelableBase {
    public static final Parcelable.Creator<StringMapParcelable> CREATOR = new StringMapParcelableCreator();
    public final String url;
    public final String[] headerNames;
    public final String[] headerValues;

    public StringMapParcelable(String str, String[] strArr, String[] strArr2) {
        this.url = str;
        this.headerNames = strArr;
        this.headerValues = strArr2;
    }

    public static StringMapParcelable fromRequest(NetworkRequest networkRequest) {
        Map headers = networkRequest.getHeaders();
        // Both arrays are sized to the map, so an empty map gives two empty arrays. Pairs follow
        // the map's iteration order, and a non-String key or value fails its cast.
        int size = headers.size();
        String[] strArr = new String[size];
        String[] strArr2 = new String[size];
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            strArr[i] = (String) entry.getKey();
            strArr2[i] = (String) entry.getValue();
            i++;
        }
        return new StringMapParcelable(networkRequest.getUrl(), strArr, strArr2);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here must be passed to finishObjectHeader after the last field is
        // written.
        int header = ParcelWriter.beginObjectHeader(parcel);
        // Field numbers identify each value on the reading side, so they must stay 1, 2 and 3.
        ParcelWriter.writeString(parcel, 1, this.url, false);
        ParcelWriter.writeStringArray(parcel, 2, this.headerNames, false);
        ParcelWriter.writeStringArray(parcel, 3, this.headerValues, false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
