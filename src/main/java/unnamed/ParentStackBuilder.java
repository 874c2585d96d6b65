package unnamed;

import androidx.core.content.ContextCompat;
import androidx.core.app.NavUtils;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builds a back stack of Intents from the declared parent activities and starts it as a new task.
 */
public final class ParentStackBuilder implements Iterable<Intent> {

    /**
     * Kept in start order: index 0 is the task root, and the last entry is the activity shown on
     * top.
     */
    private final ArrayList<Intent> intents = new ArrayList<>();
    private final Context context;

    public ParentStackBuilder(Context context) {
        this.context = context;
    }

    /**
     * Creates a new builder.
     *
     * @param context The context used to resolve parents and start the activities.
     * @return A new builder.
     */
    public static ParentStackBuilder create(Context context) {
        return new ParentStackBuilder(context);
    }

    /**
     * Adds a new Intent to the end of the stack.
     *
     * @param nextIntent Intent for the next Activity in the task stack
     * @return This builder for method chaining
     */
    public ParentStackBuilder addIntent(Intent nextIntent) {
        intents.add(nextIntent);
        return this;
    }

    /**
     * Adds the parent Intent of the given Activity together with all of its declared parents.
     * If there is no parent, the builder is unchanged.
     *
     * @param sourceActivity Activity whose parent stack is looked up
     * @return This builder for method chaining
     */
    public ParentStackBuilder addFromActivity(Activity sourceActivity) {
        Intent parent = null;

        // An intent supplied by the activity takes precedence over the declared parent.
        if (sourceActivity instanceof ParentIntentProvider) {
            parent = ((ParentIntentProvider) sourceActivity).getParentIntent();
        }

        if (parent == null) {
            parent = NavUtils.getParentActivityIntent(sourceActivity);
        }

        if (parent != null) {
            // Add all parents of the parent...
            ComponentName target = parent.getComponent();
            // Implicit intents are resolved through the PackageManager so their ancestors can be
            // looked up.
            if (target == null) {
                target = parent.resolveActivity(context.getPackageManager());
            }
            addParentChain(target);

            // and finally, the parent itself
            addIntent(parent);
        }

        return this;
    }

    /**
     * Traverses all declared parent activities of the given component and inserts them
     * into the stack, the topmost ancestor first. Stops once no further parent is found.
     *
     * @param sourceActivity Component whose parent metadata is traversed
     * @return This builder for method chaining
     * @throws java.lang.IllegalArgumentException when a bad parent reference is found
     */
    public ParentStackBuilder addParentChain(ComponentName sourceActivity) {
        // Each ancestor is inserted at the same index, pushing nearer ones right. If C declares
        // parent B and B declares A, B goes in first and then A before it, giving A, B.
        final int insertAt = intents.size();

        try {
            Context ctx = context;
            while (true) {
                final Intent parent = NavUtils.getParentActivityIntent(ctx, sourceActivity);
                if (parent == null) {
                    break;
                }
                intents.add(insertAt, parent);
                sourceActivity = parent.getComponent();
                ctx = context;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }

        return this;
    }

    /**
     * Starts the stack built so far without options.
     */
    public void startActivities() {
        startActivitiesWith(null);
    }

    /**
     * Starts the stack built so far. The first Intent gets FLAG_ACTIVITY_NEW_TASK,
     * FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_TASK_ON_HOME. If the stack cannot be started
     * as a whole, only the topmost Intent is started with FLAG_ACTIVITY_NEW_TASK.
     *
     * @param options Additional options for how the Activity should be started; may be null.
     * @throws IllegalStateException when no Intents were added
     */
    public void startActivitiesWith(Bundle options) {
        if (intents.isEmpty()) {
            throw new IllegalStateException(
                    "No intents added to TaskStackBuilder; cannot startActivities");
        }
        ArrayList<Intent> intentCopy = intents;
        Intent[] intents = intentCopy.toArray(new Intent[intentCopy.size()]);
        // Flags go on a copy, so the stored intent stays unchanged and the builder can be started
        // again. NEW_TASK with CLEAR_TASK replaces the task's contents, and TASK_ON_HOME returns
        // to home when the root is left.
        intents[0] = new Intent(intents[0])
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // If the stack cannot be started as a whole, only the top intent is started, in a new
        // task, without its ancestors or the options.
        if (!ContextCompat.startActivities(context, intents, options)) {
            final Intent topIntent = new Intent(intents[intents.length - 1]);
            topIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(topIntent);
        }
    }

    /**
     * Removing through this iterator changes the stored stack.
     */
    @Deprecated
    @Override
    public Iterator<Intent> iterator() {
        return intents.iterator();
    }

    /**
     * An {@link android.app.Activity} which implements this interface provides
     * its own parent intent to the {@link ParentStackBuilder}.
     */
    public interface ParentIntentProvider {

        /**
         * Returns the parent Intent of this Activity.
         *
         * @return an Intent targeting the parent of this Activity, or null if there is none.
         */
        Intent getParentIntent();
    }

}
