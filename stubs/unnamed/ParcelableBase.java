// Stand-in for Play services' SafeParcel format helpers, which can't be had here: internal to play-services-basement.
package unnamed;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
