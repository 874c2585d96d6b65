// Stand-in for the ads SDK's video controller binder type, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IInterface;

public interface VideoControllerCallback extends IInterface {
}
