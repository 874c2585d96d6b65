/*
 * Wraps a platform MediaSessionManager.RemoteUserInfo as a RemoteUserKey. The info is either given
 * directly or built from a package name, pid and uid. Equality and hashing both rest only on that
 * info, so two wrappers of equal info act as one key.
 */
package unnamed;

import androidx.core.util.ObjectsCompat;
import android.media.session.MediaSessionManager;

public final class MediaRemoteUser implements RemoteUserKey {
    public final MediaSessionManager.RemoteUserInfo userInfo;

    public MediaRemoteUser(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        this.userInfo = remoteUserInfo;
    }

    public MediaRemoteUser(String str, int i, int i2) {
        this.userInfo = new MediaSessionManager.RemoteUserInfo(str, i, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaRemoteUser)) {
            return false;
        }
        return this.userInfo.equals(((MediaRemoteUser) obj).userInfo);
    }

    @Override
    public final int hashCode() {
        // Hashes the one field that equals compares, so equal keys give equal hashes.
        return ObjectsCompat.hash(this.userInfo);
    }
}
