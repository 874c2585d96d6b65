/*
 * Feeds lifecycle events into its own LifecycleRegistry2. Each event is wrapped in a
 * LifecycleRunnable and posted at the front of a Handler's queue. Before a new event is posted,
 * any pending runnable is run directly, so the registry receives events in call order. onStop
 * sends stop and destroy together, and onRestart sends start again.
 */
package unnamed;

import android.os.Handler;

public class LifecycleDispatcher {
    public final Handler handler;
    public final LifecycleRegistry2 registry;
    public LifecycleRunnable pendingTask;

    public static class LifecycleRunnable implements Runnable {
        public final Lifecycle2.Event event;
        public final LifecycleRegistry2 registry;
        /**
         * Set once the event has been handled. When the Handler later runs a runnable that
         * dispatch already ran, it does nothing, so each event reaches the registry once.
         */
        public boolean scheduled = false;

        public LifecycleRunnable(LifecycleRegistry2 lifecycleRegistry, Lifecycle2.Event event) {
            this.registry = lifecycleRegistry;
            this.event = event;
        }

        @Override
        public void run() {
            if (!this.scheduled) {
                this.registry.handleEvent(this.event);
                this.scheduled = true;
            }
        }
    }

    public LifecycleDispatcher(LifecycleOwner2 lifecycleOwner2) {
        this.registry = new LifecycleRegistry2(lifecycleOwner2);
        // new Handler() binds to the constructing thread's Looper, so the constructor must run on
        // a thread that has one.
        this.handler = new Handler();
    }

    public Lifecycle2 getRegistry() {
        return this.registry;
    }

    public void onStart() {
        dispatch(Lifecycle2.Event.ON_START);
    }

    public void onCreate() {
        dispatch(Lifecycle2.Event.ON_CREATE);
    }

    public void onStop() {
        // Dispatching ON_DESTROY next runs this pending ON_STOP at once, so destroy always follows
        // stop.
        dispatch(Lifecycle2.Event.ON_STOP);
        dispatch(Lifecycle2.Event.ON_DESTROY);
    }

    public void onRestart() {
        dispatch(Lifecycle2.Event.ON_START);
    }

    // a still pending event is delivered first so that events keep their order
    public final void dispatch(Lifecycle2.Event event) {
        if (this.pendingTask != null) {
            this.pendingTask.run();
        }
        this.pendingTask = new LifecycleRunnable(this.registry, event);
        // Posting at the front lets the event run ahead of messages already in the queue.
        this.handler.postAtFrontOfQueue(this.pendingTask);
    }
}
