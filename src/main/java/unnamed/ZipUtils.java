/*
 * Writes files and directory trees into a new zip at maximum deflate compression. zipFiles opens
 * the stream and walks the inputs. Directories recurse through addDirectory, and each plain file
 * is copied by addFileEntry under a name relative to a base directory or under a forced name. Any
 * failure is rethrown as an ERR_FILEWRITE FxaException, and the stream is always closed in
 * finally. replaceZip deletes the old archive and zips one directory relative to itself.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {
    public static void zipFiles(final File zipFile, final File baseForName, final String forcedName, File... filesOrDirs) throws FxaException {
        ZipOutputStream zos = null;
        File baseDir;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            // 8 is ZipOutputStream.DEFLATED, and level 9 is the strongest compression.
            zos.setMethod(8);
            zos.setLevel(9);
            for (final File file: filesOrDirs) {
                // With no baseForName, each input is its own base, so a directory's entries are
                // named relative to that directory.
                baseDir = (baseForName == null ? file : baseForName);
                if (file.isDirectory())
                    addDirectory(baseDir, file, zos);
                else
                    addFileEntry(baseDir, file, zos, forcedName);
            }
        } catch (Throwable th) {
            // Any Throwable, runtime errors included, is wrapped with the target zip file.
            throw FxaException.ErrorCode.ERR_FILEWRITE.createWithCause(th, zipFile);
        } finally {
            CommonUtils.closeQuietly(zos);
        }
    }

    public static void addDirectory(final File baseDir, final File dir, final ZipOutputStream zos) throws IOException {
        // Empty directories add no entries, because only plain files are written.
        for (final File file: dir.listFiles()) {
            if (file.isDirectory())
                addDirectory(baseDir, file, zos);
            else
                addFileEntry(baseDir, file, zos, null);
        }
    }

    public static void addFileEntry(final File baseDir, final File file, final ZipOutputStream zos, final String forcedName) throws IOException {
        final String zipName = forcedName == null ? CommonUtils.relativePath(baseDir.getAbsolutePath(), file.getAbsolutePath()) : forcedName;
        final ZipEntry entry = new ZipEntry(zipName);
        final long lastModified = file.lastModified();
        entry.setTime(lastModified);
        // The modification time in milliseconds is also stored in the entry comment, for example
        // "lm:12345".
        final String comment = "lm:" + Long.toString(lastModified);
        entry.setComment(comment);
        entry.setSize(file.length());
        zos.putNextEntry(entry);
        final FileInputStream input = new FileInputStream(file);
        final byte[] buffer = new byte[8192];
        while (true) {
            final int cnt = input.read(buffer);
            // read returns -1 at end of file, and a read count of 0 also ends the copy.
            if (cnt <= 0) break;
            zos.write(buffer, 0, cnt);
        }
        input.close();
        zos.closeEntry();
    }

    public static void replaceZip(final File zipFile, final File dir) throws FxaException {
        // Any existing archive is removed first, and the directory is both the input and the base,
        // so entry names are relative to it.
        if (zipFile.exists())
            zipFile.delete();
        zipFiles(zipFile, dir, null, dir);
    }
}
