/*
 * Remote call that produces an ad overlay for an activity. The service path passes the activity
 * wrapped as a remote handle, and the fallback path builds the overlay locally through the
 * parent's overlay factory. When that factory returns null, the unavailability is reported under
 * "ad_overlay" and null is returned.
 */
package unnamed;

import android.app.Activity;

public final class AdOverlayCreator extends RemoteAdCreator.RemoteCall
{
    public final RemoteAdCreator parent;
    public final Activity activity;
    
    public AdOverlayCreator(final RemoteAdCreator parent, final Activity activity) {
        parent.super();
        this.parent = parent;
        this.activity = activity;
    }
    
    @Override
    public final Object fromService(final AdCreatorService service) {
        return service.createAdOverlay(RemoteObjectHandles.wrap(this.activity));
    }
    
    @Override
    public final Object fromFallback() {
        final AdOverlay overlay = RemoteAdCreator.getOverlayFactory(this.parent).create(this.activity);
        if (overlay != null) {
            return overlay;
        }
        RemoteAdCreator.reportUnavailable(this.parent, this.activity, "ad_overlay");
        return null;
    }
}
