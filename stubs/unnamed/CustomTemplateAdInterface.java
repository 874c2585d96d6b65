// Stand-in for the ads SDK's INativeCustomTemplateAd binder interface, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IInterface;
import java.util.List;

public interface CustomTemplateAdInterface extends IInterface {
    String lookupText(String name);

    IInterface lookupObject(String name);

    List<String> getNames();

    String getIdentifier();

    void performAction(String name);

    void trigger();

    IInterface getVideoController();

    void destroy();

    IInterface getWrapper();

    boolean tryAttach(ObjectWrapper view);

    IInterface getOwner();
}
