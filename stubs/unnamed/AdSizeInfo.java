// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Parcel;

public class AdSizeInfo extends ParcelableBase {
    public final String a;
    public final int b;
    public final int c;
    public final boolean d;
    public final int e;
    public final int f;
    public final boolean g;
    public final boolean h;
    public final boolean i;
    public final boolean j;

    public AdSizeInfo(String a, int b, int c, boolean d, int e, int f, boolean g, boolean h, boolean i, boolean j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, a, false);
        ParcelWriter.writeInt(parcel, 3, b);
        ParcelWriter.writeInt(parcel, 4, c);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
