/*
 * Rebuilds a LatLng from a header-framed parcel object by reading field headers until the data
 * position reaches the object's end offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      double latitude = 0.0;
      double longitude = 0.0;

      // Field 2 is latitude and field 3 is longitude, and other ids are skipped. A missing field
      // stays 0.0, and a repeated id keeps its last value.
      while(parcel.dataPosition() < end) {
         int header = ParcelReader.readHeader(parcel);
         int fieldId = ParcelReader.getFieldId(header);
         if (fieldId != 2) {
            if (fieldId != 3) {
               ParcelReader.skipUnknownField(parcel, header);
            } else {
               longitude = ParcelReader.readDouble(parcel, header);
            }
         } else {
            latitude = ParcelReader.readDouble(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return new LatLng(latitude, longitude);
   }

   @Override
   public final Object[] newArray(int size) {
      return new LatLng[size];
   }
}
