/*
 * A Task whose run returns at once and does nothing.
 */
package unnamed;

public final class EmptyRunnable implements Task {
    @Override
    public final void run() {
    }
}
