/*
 * A base fragment host that is also a FragmentFactory. It owns its own FragmentManager2 and keeps
 * the activity, context and handler it was built with, exposing them through getters. Subclasses
 * implement the callbacks for attaching fragments, dumping state, window animations, starting
 * activities, invalidating menus and inflating layouts.
 */
package unnamed;

import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.Fragment;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class FragmentHost<E> extends FragmentFactory 
{
    public final Context context;
    public final FragmentManager2 fragmentManager;
    public final Activity activity;
    public final Handler handler;

    public Activity getActivity() {
        return this.activity;
    }

    public Context getContext() {
        return this.context;
    }

    public abstract void onAttachFragment(Fragment shareHost);

    public abstract void onDump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

    public abstract boolean onHasWindowAnimators();

    public abstract boolean onShouldSaveFragmentState(Fragment shareHost);

    public abstract void onStartActivityFromFragment(Fragment shareHost, Intent intent, int i, Bundle bundle);

    public abstract void onSupportInvalidateOptionsMenu();

    public abstract LayoutInflater onGetLayoutInflater();

    public abstract int getWindowAnimations();

    /**
     * Context and handler must be non-null, checked through Preconditions2 with a message. The
     * activity is stored without a check, so it may be null.
     */
    public FragmentHost(Activity activity, Context context, Handler handler, int i) {
        // The manager is created before the checks run, so each host gets a fresh one.
        this.fragmentManager = new FragmentManager2();
        this.activity = activity;
        Preconditions2.requireNonNullWithMessage(context, "context == null");
        this.context = context;
        Preconditions2.requireNonNullWithMessage(handler, "handler == null");
        this.handler = handler;
    }

    /**
     * The Activity2 serves as both activity and context, and its own handler field is reused; the
     * int argument is passed as 0.
     */
    public FragmentHost(Activity2 activity2) {
        this(activity2, activity2, activity2.handler, 0);
    }

    public FragmentManager2 getFragmentManager() {
        return this.fragmentManager;
    }

    public Handler getHandler() {
        return this.handler;
    }
}
