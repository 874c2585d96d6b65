/*
 * On release, calls release() on the event data's releasable when it is non-null; the constructor
 * ignores its source.
 */
package unnamed;

public final class EventReleaser implements EventCallback {
  public EventReleaser(EventSource source) { }

  @Override
  public final void onRelease(EventData data) {
    final Releasable releasable = data.releasable;
    if(releasable == null)
      return;
    releasable.release();
  }
}
