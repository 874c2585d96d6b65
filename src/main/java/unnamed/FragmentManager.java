/*
 * Declares the fragment-host operations as abstract methods with no behaviour of their own:
 * transactions are started through beginTransaction, fragments are found by id or tag, the back
 * stack is popped and counted, and fragment references are saved into and read from a Bundle. A
 * concrete subclass supplies every operation. The nested Callbacks type receives the fragment
 * lifecycle events, and ChangeListener is a plain change notice.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

/**
 * Abstract access to the fragments of a host.
 */
public abstract class FragmentManager {

    /**
     * Returns the unnamed-package MessageBuilder type, so callers use that type for transactions
     * and not the androidx one.
     */
    public abstract MessageBuilder beginTransaction();

    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    public abstract boolean execPendingActions();

    public abstract Fragment findFragmentById(int id);

    public abstract Fragment findFragmentByTag(String tag);

    public abstract int getBackStackEntryCount();

    /**
     * Takes the same Bundle and key pair that putFragment writes with.
     */
    public abstract Fragment getFragment(Bundle bundle, String key);

    public abstract List<Fragment> getFragments();

    public abstract boolean isDestroyed();

    public abstract void popBackStack();

    public abstract void popBackStack(int id, int flags);

    public abstract boolean popBackStackImmediate();

    public abstract void putFragment(Bundle bundle, String key, Fragment fragment);

    public abstract Fragment.SavedState saveFragmentInstanceState(Fragment f);

    /**
     * Callbacks on the lifecycle changes of the fragments.
     */
    public abstract static class Callbacks {

        /**
         * Every callback is abstract, so a subclass must implement all fourteen even if it only
         * needs one.
         */
        public abstract void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState);

        public abstract void onFragmentAttached(FragmentManager fm, Fragment f, Context context);

        public abstract void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState);

        public abstract void onFragmentDestroyed(FragmentManager fm, Fragment f);

        public abstract void onFragmentDetached(FragmentManager fm, Fragment f);

        public abstract void onFragmentPaused(FragmentManager fm, Fragment f);

        public abstract void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context);

        public abstract void onFragmentPreCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState);

        public abstract void onFragmentResumed(FragmentManager fm, Fragment f);

        public abstract void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState);

        public abstract void onFragmentStarted(FragmentManager fm, Fragment f);

        public abstract void onFragmentStopped(FragmentManager fm, Fragment f);

        public abstract void onFragmentViewCreated(FragmentManager fm, Fragment f, View v,
                                                   Bundle savedInstanceState);

        public abstract void onFragmentViewDestroyed(FragmentManager fm, Fragment f);
    }

    /**
     * Its single no-argument method says that something changed but not what changed.
     */
    public interface ChangeListener {

        void onChanged();
    }
}
