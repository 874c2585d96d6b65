// Stand-in for the ads SDK's IOnCustomClickListener binder interface, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IInterface;

public interface CustomClickHandler extends IInterface {
    void handleCustomClick(CustomTemplateAdInterface ad, String assetName);
}
