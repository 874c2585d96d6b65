// Stand-in for the support library's fragment factory that FragmentState calls, which can't be had here.
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class FragmentFactory {
    public Fragment instantiate(Context context, String className, Bundle arguments) {
        return Fragment.instantiate(context, className, arguments);
    }
}
