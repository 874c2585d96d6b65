/*
 * Callback pair that reports only whether an action succeeded or failed.
 */
package unnamed;

public interface ActionCallbacks {

  void onSuccess();

  void onFailure();
}
