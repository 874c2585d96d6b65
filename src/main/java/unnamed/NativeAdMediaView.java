/*
 * Adapts an ad delegate reached through a binder into AdContent, pairing it with a MediaView.
 * getInstance returns the cached view for a binder while that view is still alive, and builds and
 * caches a new one otherwise. The constructor unwraps the delegate's context, creates a MediaView
 * and offers it to the delegate. If there is no context, or the delegate refuses or fails,
 * mediaView stays null. Remote failures in construction and in getText are logged and not thrown.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.MediaView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

@AdsMarker
public final class NativeAdMediaView implements AdContent {
    /**
     * One view per delegate binder. Keys and views are held weakly, so an entry can go once nothing
     * else holds that binder (each view holds its delegate, and so the binder).
     */
    public static WeakHashMap<IBinder, WeakReference<NativeAdMediaView>> instances = new WeakHashMap();
    public final NativeTemplateAdDelegate delegate;
    public final MediaView mediaView;

    public NativeAdMediaView(NativeTemplateAdDelegate nativeCustomTemplateAd) {
        Context context;
        new Marker2();
        this.delegate = nativeCustomTemplateAd;
        MediaView mediaView = null;
        try {
            context = (Context) ObjectWrapper2.unwrap(nativeCustomTemplateAd.getWrappedContext());
        } catch (NullPointerException | RemoteException e) {
            AdsLog2.error("", e);
            context = null;
        }
        if (context != null) {
            MediaView mediaView2 = new MediaView(context);
            try {
                // The view is kept only when the delegate returns true; false or a RemoteException
                // leaves mediaView null.
                if (this.delegate.setMediaView(ObjectWrapper2.wrap(mediaView2))) {
                    mediaView = mediaView2;
                }
            } catch (RemoteException e2) {
                AdsLog2.error("", e2);
            }
        }
        this.mediaView = mediaView;
    }

    public static NativeAdMediaView getInstance(NativeTemplateAdDelegate nativeCustomTemplateAd) {
        // Locking the shared map keeps two callers for the same binder from both building and
        // caching a view.
        synchronized (instances) {
            WeakReference<NativeAdMediaView> cached = instances.get(nativeCustomTemplateAd.asBinder());
            // A cleared reference counts as a miss, and the new entry replaces the stale one.
            NativeAdMediaView nativeAdMediaView = cached == null ? null : cached.get();
            if (nativeAdMediaView != null) {
                return nativeAdMediaView;
            }
            NativeAdMediaView nativeAdMediaView2 = new NativeAdMediaView(nativeCustomTemplateAd);
            instances.put(nativeCustomTemplateAd.asBinder(), new WeakReference<>(nativeAdMediaView2));
            return nativeAdMediaView2;
        }
    }

    @Override
    public final String getText() {
        String str = null;
        try {
            return this.delegate.getText();
        } catch (RemoteException e) {
            AdsLog2.error("", e);
            return str;
        }
    }

    public final NativeTemplateAdDelegate getDelegate() {
        return this.delegate;
    }
}
