// Stand-in for the Maps SDK's bitmap descriptor service, which can't be had here: play-services-maps is not on the class path.
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;

/** Makes the bitmaps of BitmapDescriptorFactory in this process: each descriptor wraps its Bitmap. */
public final class LocalBitmapDescriptorFactory implements IBitmapDescriptorFactory {
    private final Resources resources;

    public LocalBitmapDescriptorFactory(Resources resources) {
        this.resources = resources;
    }

    public static final class WrappedBitmap extends ObjectWrapper.Stub {
        public final Bitmap bitmap;

        public WrappedBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    @Override
    public ObjectWrapper newFromBitmap(Bitmap bitmap) {
        return new WrappedBitmap(bitmap);
    }

    @Override
    public ObjectWrapper newFromResource(int resourceId) {
        return new WrappedBitmap(BitmapFactory.decodeResource(resources, resourceId));
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
