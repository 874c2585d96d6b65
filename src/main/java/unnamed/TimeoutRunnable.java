package unnamed;

import java.util.concurrent.TimeoutException;

/**
 * Runnable that fails the callback with a timeout.
 */
public final class TimeoutRunnable implements Runnable {

    public final AdIdCallback future;

    public TimeoutRunnable(AdIdCallback future) {
        this.future = future;
    }

    @Override
    public final void run() {
        // Fails the callback with a message-less TimeoutException every time it runs. It does not
        // check whether the callback already completed.
        future.onFailure(new TimeoutException());
    }
}
