/*
 * Copies the drawable, URI and scale of a remote native ad image once, during construction. Each
 * read has its own try block, so a RemoteException in one leaves the other two values intact. The
 * getters then return these stored values without calling the remote image again.
 */
package unnamed;

import androidx.annotation.Keep;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

/**
 * Wraps the image asset of a native ad. The values are read once from the
 * remote image; failures are logged and leave the defaults.
 */
@Keep
public final class NativeAdImageHolder extends NativeAdBase.NativeAdImageItem {

    public final NativeAdImage image;
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;

    public NativeAdImageHolder(NativeAdImage image) {
        this.image = image;
        Drawable loadedDrawable = null;
        try {
            ObjectWrapper wrapper = image.getImage();
            // A null wrapper skips unwrapping and keeps the drawable null.
            if (wrapper != null) {
                loadedDrawable = (Drawable) ObjectWrapper2.unwrap(wrapper);
            }
        } catch (RemoteException e) {
            AdsLog2.error("", e);
        }
        this.drawable = loadedDrawable;
        Uri loadedUri = null;
        try {
            loadedUri = this.image.getUri();
        } catch (RemoteException e) {
            AdsLog2.error("", e);
        }
        this.uri = loadedUri;
        // The scale falls back to 1.0, meaning no scaling, when the remote read fails.
        double loadedScale = 1.0d;
        try {
            loadedScale = this.image.getScale();
        } catch (RemoteException e) {
            AdsLog2.error("", e);
        }
        this.scale = loadedScale;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }
}
