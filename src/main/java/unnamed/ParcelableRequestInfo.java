/*
 * Carries a request's details across a Parcel: extras, connection settings, the app's
 * ApplicationInfo and optional PackageInfo, package name, requested permissions, version name, an
 * enabled flag and a token. writeToParcel writes them as numbered fields between beginObjectHeader
 * and finishObjectHeader. CREATOR, a RequestInfoCreator, is the Parcelable.Creator used to build
 * instances back from a Parcel.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@AdsInternal
@ParametersAreNonnullByDefault
public final class ParcelableRequestInfo extends ParcelableBase
{
    public static final Parcelable.Creator<ParcelableRequestInfo> CREATOR;
    public final Bundle extras;
    public final ConnectionConfig requestData;
    public final String packageName;
    public final ApplicationInfo appInfo;
    public final List<String> requestedPermissions;
    @Nullable
    public final PackageInfo packageInfo;
    public final String versionName;
    public final boolean enabled;
    public final String token;
    
    public ParcelableRequestInfo(final Bundle extras, final ConnectionConfig requestData, final ApplicationInfo appInfo, final String packageName, final List<String> requestedPermissions, @Nullable final PackageInfo packageInfo, final String versionName, final boolean enabled, final String token) {
        this.extras = extras;
        this.requestData = requestData;
        this.packageName = packageName;
        this.appInfo = appInfo;
        this.requestedPermissions = requestedPermissions;
        this.packageInfo = packageInfo;
        this.versionName = versionName;
        this.enabled = enabled;
        this.token = token;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The returned position must be passed to finishObjectHeader after the last field is
        // written.
        final int header = ParcelWriter.beginObjectHeader(parcel);
        // Each value goes out under its own id, 1 to 9, in this order. The ids follow neither the
        // field declarations nor the constructor arguments (appInfo is 3, packageName is 4), so a
        // reader has to match on these ids.
        ParcelWriter.writeBundle(parcel, 1, this.extras, false);
        ParcelWriter.writeParcelable(parcel, 2, this.requestData, flags, false);
        ParcelWriter.writeParcelable(parcel, 3, this.appInfo, flags, false);
        ParcelWriter.writeString(parcel, 4, this.packageName, false);
        ParcelWriter.writeStringList(parcel, 5, this.requestedPermissions, false);
        ParcelWriter.writeParcelable(parcel, 6, this.packageInfo, flags, false);
        ParcelWriter.writeString(parcel, 7, this.versionName, false);
        ParcelWriter.writeBoolean(parcel, 8, this.enabled);
        ParcelWriter.writeString(parcel, 9, this.token, false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
    
    static {
        CREATOR = new RequestInfoCreator();
    }
}
