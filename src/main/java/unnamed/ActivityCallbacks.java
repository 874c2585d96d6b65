/*
 * Lifecycle hooks for a component tied to an activity, plus callback registration.
 */
package unnamed;

public interface ActivityCallbacks {
	void setCallback(j70 callback);
	void onFocus();
	void onStart();
	void onResume();
	void onPause();
	void onStop();
	void onDestroy();
}
