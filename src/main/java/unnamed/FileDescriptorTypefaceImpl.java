/*
 * Creates a Typeface for the best-matching font from a font provider: it opens the font's URI as a
 * file descriptor, loads straight from the backing file when that file can be found and read, and
 * otherwise streams the descriptor's bytes through the base class. An IOException gives null.
 */
package unnamed;

import androidx.core.provider.FontsContractCompat;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Loads a typeface through a {@link ParcelFileDescriptor} opened from the font's URI.
 */
public class FileDescriptorTypefaceImpl extends TypefaceCompatBase {

    /**
     * Resolves the descriptor's path by reading its /proc/self/fd symlink and returns a File only
     * when stat reports a regular file; pipes, sockets or stat errors give null.
     */
    public final File getFileForDescriptor(ParcelFileDescriptor fd) {
        try {
            String path = Os.readlink("/proc/self/fd/" + fd.getFd());
            if (OsConstants.S_ISREG(Os.stat(path).st_mode)) {
                return new File(path);
            }
        } catch (ErrnoException e) {
            return null;
        }
        return null;
    }

    @Override
    public Typeface createFromFontInfo(
            Context context, CancellationSignal cancellationSignal,
            FontsContractCompat.FontInfo[] fonts,
            int style) {
        // An empty font list leaves nothing to choose from, so no typeface is made.
        if (fonts.length < 1) {
            return null;
        }
        final FontsContractCompat.FontInfo bestFont = findBestFont(fonts, style);
        ContentResolver resolver = context.getContentResolver();

        // try-with-resources closes the descriptor after either loading path, including when
        // loading throws.
        try (ParcelFileDescriptor pfd =
                resolver.openFileDescriptor(bestFont.getUri(), "r", cancellationSignal)) {
            // Use the backing file directly when it is readable, otherwise read from the descriptor
            File file = getFileForDescriptor(pfd);
            if (file != null && file.canRead()) {
                return Typeface.createFromFile(file);
            }
            try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
                return super.createFromInputStream(context, fis);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
