// Stand-in for the ads SDK's INativeAdViewHolderDelegate binder interface, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IInterface;

public interface NativeAdViewHolderDelegate extends IInterface {
    void bindView(ObjectWrapper view);

    void unbind();

    void updateView(ObjectWrapper view);
}
