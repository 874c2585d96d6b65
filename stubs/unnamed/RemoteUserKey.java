// Stand-in for androidx.media's MediaSessionManager.RemoteUserInfoImpl, which can't be had here.
package unnamed;

public interface RemoteUserKey {
}
