/*
 * Adapts a remote native ad, reached through binder calls that may throw RemoteException, to the
 * NativeAdData view. The constructor reads the image list and the icon once and keeps them as
 * holders. Headline, body, call to action, advertiser and image data are fetched from the remote
 * ad on each call. Every remote failure is logged and turned into null or an empty list instead of
 * being thrown.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

@KeepClass
public final class NativeAdAdapter extends NativeAdData {

    public final RemoteNativeAd remoteAd;
    /**
     * Filled once in the constructor and left empty when the remote list is null or the call
     * fails.
     */
    public final List<NativeAdBase.NativeAdImageItem> images = new ArrayList<>();
    public final NativeAdImageHolder icon;
    /**
     * getVideoController returns this same instance every time and only updates the controller
     * held inside it.
     */
    public final Marker2 videoController = new Marker2();

    public NativeAdAdapter(RemoteNativeAd remoteAd) {
        this.remoteAd = remoteAd;

        // A raw list, because the remote side returns untyped entries that are type-checked below.
        List imageList;
        try {
            imageList = this.remoteAd.getImages();
        } catch (RemoteException remoteException) {
            AdsLog2.error("", remoteException);
            imageList = null;
        }
        if (imageList != null) {
            for (Object item : imageList) {
                NativeAdImage image;
                // Entries that are not binders are skipped.
                if (item instanceof IBinder) {
                    IBinder iBinder = (IBinder) item;
                    if (iBinder != null) {
                        // If the binder returns a local interface of the image type, that object
                        // is used directly; otherwise calls go through a proxy built on the
                        // binder.
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                        if (queryLocalInterface instanceof NativeAdImage) {
                            image = (NativeAdImage) queryLocalInterface;
                        } else {
                            image = new NativeAdImageProxy(iBinder);
                        }
                    } else {
                        image = null;
                    }
                } else {
                    image = null;
                }
                if (image != null) {
                    this.images.add(new NativeAdImageHolder(image));
                }
            }
        }

        NativeAdImage iconImage;
        try {
            iconImage = this.remoteAd.getIcon();
        } catch (RemoteException remoteException) {
            AdsLog2.error("", remoteException);
            iconImage = null;
        }
        // Null when the ad has no icon or the call failed, so callers of getIcon must handle null.
        this.icon = iconImage != null ? new NativeAdImageHolder(iconImage) : null;

        try {
            // A RemoteException from either getMedia call is logged, and the constructor still
            // finishes.
            if (this.remoteAd.getMedia() != null) {
                new NativeAdMedia(this.remoteAd.getMedia());
            }
        } catch (RemoteException e) {
            AdsLog2.error("", e);
        }
    }

    @Override
    public final Object getMainImage() {
        // Returns the remote image data wrapper, or null when the remote call fails.
        return getImageData();
    }

    @Override
    public final CharSequence getHeadline() {
        try {
            return this.remoteAd.getHeadline();
        } catch (RemoteException e) {
            AdsLog2.error("", e);
            return null;
        }
    }

    @Override
    public final CharSequence getBody() {
        try {
            return this.remoteAd.getBody();
        } catch (RemoteException e) {
            AdsLog2.error("", e);
            return null;
        }
    }

    @Override
    public final CharSequence getCallToAction() {
        try {
            return this.remoteAd.getCallToAction();
        } catch (RemoteException e) {
            AdsLog2.error("", e);
            return null;
        }
    }

    @Override
    public final CharSequence getAdvertiser() {
        try {
            return this.remoteAd.getAdvertiser();
        } catch (RemoteException e) {
            AdsLog2.error("", e);
            return null;
        }
    }

    @Override
    public final List<NativeAdBase.NativeAdImageItem> getImages() {
        return this.images;
    }

    @Override
    public final NativeAdBase.NativeAdImageItem getIcon() {
        return this.icon;
    }

    @Override
    public final Marker2 getVideoController() {
        // Each call queries the remote side again; if the remote returns null or throws, the
        // marker keeps its earlier controller.
        try {
            if (this.remoteAd.getVideoController() != null) {
                this.videoController.setController(this.remoteAd.getVideoController());
            }
        } catch (RemoteException e) {
            AdsLog2.error("Exception occurred while getting video controller", e);
        }
        return this.videoController;
    }

    public final ObjectWrapper getImageData()
    {
        try {
            return this.remoteAd.getImageData();
        } catch (RemoteException remoteException) {
            AdsLog2.error("", remoteException);
            return null;
        }
    }
}
