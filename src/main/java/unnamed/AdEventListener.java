/*
 * Client callbacks for shown and dismissed states, sign-in events and data changes.
 */
package unnamed;

public interface AdEventListener extends ServiceApi.Client {

    void onShown();

    void onDismissed();

    void onEvent(SignInCallbacks event);

    void onDataChanged(AccessHandle handle, boolean hasNext);

}
