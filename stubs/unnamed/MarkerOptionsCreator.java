// Stand-in for a Google Maps SDK internal, which can't be had here: play-services-maps is not on the class path.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerOptionsCreator implements Parcelable.Creator<MarkerOptions> {
    @Override
    public MarkerOptions createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        MarkerOptions o = new MarkerOptions();
        IBinder icon = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2: o.position = ParcelReader.readParcelable(parcel, header, LatLng.CREATOR); break;
                case 3: o.title = ParcelReader.readString(parcel, header); break;
                case 4: o.snippet = ParcelReader.readString(parcel, header); break;
                case 5: icon = ParcelReader.readBinder(parcel, header); break;
                case 6: o.anchorU = ParcelReader.readFloat(parcel, header); break;
                case 7: o.anchorV = ParcelReader.readFloat(parcel, header); break;
                case 8: o.draggable = ParcelReader.readBoolean(parcel, header); break;
                case 9: o.visible = ParcelReader.readBoolean(parcel, header); break;
                case 10: o.flat = ParcelReader.readBoolean(parcel, header); break;
                case 11: o.rotation = ParcelReader.readFloat(parcel, header); break;
                case 12: o.infoWindowAnchorU = ParcelReader.readFloat(parcel, header); break;
                case 13: o.infoWindowAnchorV = ParcelReader.readFloat(parcel, header); break;
                case 14: o.alpha = ParcelReader.readFloat(parcel, header); break;
                case 15: o.zIndex = ParcelReader.readFloat(parcel, header); break;
                default: ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new MarkerOptions(o.position, o.title, o.snippet, icon, o.anchorU, o.anchorV, o.draggable, o.visible, o.flat,
                o.rotation, o.infoWindowAnchorU, o.infoWindowAnchorV, o.alpha, o.zIndex);
    }

    @Override
    public MarkerOptions[] newArray(int size) {
        return new MarkerOptions[size];
    }
}
