// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.Map;

public class CallbackOwner {
    public Delegate delegate;

    public interface Delegate {
        void handleParams(Map params);
    }

    public static Delegate getDelegate(CallbackOwner owner) {
        return owner.delegate;
    }
}
