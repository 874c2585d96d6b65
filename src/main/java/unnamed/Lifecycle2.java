package unnamed;

/**
 * Abstract lifecycle that tracks a state and notifies the observers added to it.
 */
public abstract class Lifecycle2
{
	/**
	 * Adds an observer.
	 *
	 * @param observer The observer to notify.
	 */
	public abstract void addObserver(LifecycleWatcher observer);

	/**
	 * Obtains the current state.
	 *
	 * @return The current state of the lifecycle.
	 */
	public abstract State getState();

	/**
	 * Removes the specified observer.
	 *
	 * @param observer The observer to eliminate.
	 */
	public abstract void removeObserver(LifecycleWatcher observer);

	/**
	 * Lifecycle states, in ascending order.
	 */
	public enum State {
		/**
		 * isAtLeast compares declaration order, so reordering or inserting constants changes every
		 * comparison. Example: STARTED.isAtLeast(CREATED) is true, while
		 * CREATED.isAtLeast(STARTED) is false.
		 */
		DESTROYED,
		INITIALIZED,
		CREATED,
		STARTED,
		RESUMED;

		/**
		 * Compares if the current state is higher than or equal to the given state.
		 *
		 * @param state State to compare
		 *
		 * @return true if the current state is higher than or equal to the given state.
		 */
		public boolean isAtLeast(State state) { return compareTo(state) >= 0; }
	}

	/**
	 * Lifecycle events.
	 */
	public enum Event {
		/**
		 * Constant for the onCreate event.
		 */
		ON_CREATE,
		/**
		 * Constant for the onStart event.
		 */
		ON_START,
		/**
		 * Constant for the onResume event.
		 */
		ON_RESUME,
		/**
		 * Constant for the onPause event.
		 */
		ON_PAUSE,
		/**
		 * Constant for the onStop event.
		 */
		ON_STOP,
		/**
		 * Constant for the onDestroy event.
		 */
		ON_DESTROY,
		/**
		 * An {@link Event Event} constant that can be used to match all events.
		 */
		ON_ANY
	}

}
