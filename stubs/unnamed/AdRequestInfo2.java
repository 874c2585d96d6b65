// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class AdRequestInfo2 extends ParcelableBase {
    public static final Parcelable.Creator<AdRequestInfo2> CREATOR = new Parcelable.Creator<AdRequestInfo2>() {
        @Override
        public AdRequestInfo2 createFromParcel(Parcel parcel) {
            AdRequestInfo2 info = new AdRequestInfo2();
            int end = ParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                if (ParcelReader.getFieldId(header) == 2) {
                    info.adUnitId = ParcelReader.createString(parcel, header);
                } else {
                    ParcelReader.skipField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return info;
        }

        @Override
        public AdRequestInfo2[] newArray(int size) {
            return new AdRequestInfo2[size];
        }
    };
    public AdRequestInfo2 requestInfo = this;
    public AdRequestInfo2 adRequest = this;
    public String adUnitId;
    public String queryData;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, adUnitId, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
