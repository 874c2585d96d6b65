/*
 * CallbackListener whose start and stop callbacks do nothing, for use where a listener is
 * required.
 */
package unnamed;

@DoNotObfuscate
public final class NoOpCallbacks2 implements CallbackListener  {

    @Override
    public void onStart() {
        // NOP
    }

    @Override
    public void onStop() {
        // NOP
    }
}
