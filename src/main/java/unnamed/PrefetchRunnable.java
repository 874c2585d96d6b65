/*
 * Runnable that resets the given AdRendererTask by calling its onReset when run.
 */
package unnamed;

public final class PrefetchRunnable implements Runnable {
   public final AdRendererTask target;

   public PrefetchRunnable(AdRendererTask task) {
      this.target = task;
   }

   @Override
   public final void run() {
      this.target.onReset();
   }
}
