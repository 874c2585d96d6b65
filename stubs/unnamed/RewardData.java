// Stand-in for the ads SDK's reward item parcel, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RewardData extends ParcelableBase {
    public static final Parcelable.Creator<RewardData> CREATOR = new Parcelable.Creator<RewardData>() {
        @Override
        public RewardData createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            String type = null;
            int amount = 0;
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                int id = ParcelReader.getFieldId(header);
                if (id == 2) {
                    type = ParcelReader.readString(parcel, header);
                } else if (id == 3) {
                    amount = ParcelReader.readInt(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new RewardData(type, amount);
        }

        @Override
        public RewardData[] newArray(int size) {
            return new RewardData[size];
        }
    };
    public final String type;
    public final int amount;

    public RewardData(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, type, false);
        ParcelWriter.writeInt(parcel, 3, amount);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
