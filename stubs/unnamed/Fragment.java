// Stand-in for the support library's Fragment internals that FragmentState restores, which can't be had here.
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class Fragment {
    public boolean added;
    public boolean detached;
    public boolean fromLayout;
    public boolean hidden;
    public boolean retainInstance;
    public Bundle arguments;
    public Bundle savedFragmentState;
    public ComponentTree componentTree;
    public ModelStore modelStore;
    public int containerId;
    public int fragmentId;
    public int transitionStyle;
    public String tag;
    public FragmentManager2 fragmentManager;
    public Fragment parentFragment;

    public static Fragment instantiate(Context context, String className, Bundle arguments) {
        try {
            Fragment fragment = (Fragment) context.getClassLoader().loadClass(className)
                    .getDeclaredConstructor().newInstance();
            fragment.arguments = arguments;
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
    }

    public final void setIndex(int index, Fragment parent) {
        this.fragmentId = index;
        this.parentFragment = parent;
    }
}
