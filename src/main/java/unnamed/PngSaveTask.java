/*
 * Compresses a bitmap to PNG bytes and assigns a new av0 holding those bytes and the image/png
 * type through PendingRequests.j, inside a block synchronized on the object from
 * PendingRequests.i.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class PngSaveTask implements Runnable {

    public final PendingRequests requests;
    public final Bitmap bitmap;

    public PngSaveTask(PendingRequests pendingRequests, Bitmap bitmap) {
        requests = pendingRequests;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        final PendingRequests pendingRequests = requests;
        // PNG is lossless, so the quality argument of 0 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        // All four assignments happen under one lock, so code that synchronizes on the same object
        // sees either none or all of them.
        synchronized (PendingRequests.i(pendingRequests)) {
            PendingRequests.j(pendingRequests).k = new av0();
            PendingRequests.j(pendingRequests).k.e = stream.toByteArray();
            PendingRequests.j(pendingRequests).k.d = "image/png";
            PendingRequests.j(pendingRequests).k.c = 1;
        }
    }
}
