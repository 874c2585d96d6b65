// Stand-in for the ads SDK's IVideoLifecycleCallbacks binder interface, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IInterface;

public interface VideoLifecycleCallbacks extends IInterface {
    void onVideoStart();

    void onVideoPause();

    void onVideoEnd();

    void onVideoPlaybackComplete();

    void onVideoMuteChanged(boolean muted);
}
