/*
 * Adapts a ControlCallback to an EventSource.Descriptor by handing each of the five lifecycle
 * callbacks, with the toggle flag, straight to the wrapped descriptor.
 */
package unnamed;

public final class ListenerForwarder extends ControlCallback {
	public final EventSource.Descriptor descriptor;
	
	public ListenerForwarder(EventSource.Descriptor descriptor) {
		this.descriptor = descriptor;
	}
	
	@Override
	public final void onStarted() {
		descriptor.onStarted();
	}

	@Override
	public final void onToggled(boolean enabled) {
		descriptor.onToggled(enabled);
	}

	@Override
	public final void onPaused() {
		descriptor.onPaused();
	}

	@Override
	public final void onResumed() {
		descriptor.onResumed();
	}

	@Override
	public final void onEnded() {
		descriptor.onEnded();
	}
}
