// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public final class RequestInfoCreator implements Parcelable.Creator<ParcelableRequestInfo> {
    @Override
    public ParcelableRequestInfo createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        Bundle extras = null;
        ApplicationInfo appInfo = null;
        String packageName = null;
        List<String> permissions = null;
        PackageInfo packageInfo = null;
        String versionName = null;
        boolean enabled = false;
        String token = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    extras = ParcelReader.readBundle(parcel, header);
                    break;
                case 3:
                    appInfo = ParcelReader.readParcelable(parcel, header, ApplicationInfo.CREATOR);
                    break;
                case 4:
                    packageName = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    ParcelReader.readSize(parcel, header);
                    permissions = parcel.createStringArrayList();
                    break;
                case 6:
                    packageInfo = ParcelReader.readParcelable(parcel, header, PackageInfo.CREATOR);
                    break;
                case 7:
                    versionName = ParcelReader.createString(parcel, header);
                    break;
                case 8:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    token = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableRequestInfo(extras, null, appInfo, packageName, permissions, packageInfo, versionName, enabled, token);
    }

    @Override
    public ParcelableRequestInfo[] newArray(int size) {
        return new ParcelableRequestInfo[size];
    }
}
