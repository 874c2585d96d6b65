/*
 * Log sink that appends each record as one semicolon-separated line
 * (day.month;time;level;tag;message) to a file. It keeps one shared instance, created by init and
 * removed by shutdown, and it registers and unregisters itself with Logger2. open resolves the
 * target file, falling back to log.txt in the application storage directory when the requested
 * file cannot be written or created. The writer keeps a running character count, and rotate trims
 * the file once that count reaches 1000000.
 */
package unnamed;

import android.util.Log;

import fix.std.R;
import fix.std.appl.FXAapplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileLogger extends LogSink {
    /**
     * The shared logger, set by init and cleared by shutdown; neither method takes a lock.
     */
    public static FileLogger instance;
    /**
     * When true, each record is flushed right after it is written; otherwise output waits in the
     * writer's 10000-char buffer.
     */
    public final boolean autoFlush;
    /**
     * Starts at the file length on open, then grows by the characters written plus one per line
     * break, so it counts chars rather than encoded bytes.
     */
    public long bytesWritten;
    /**
     * The file actually written, which may be the fallback log.txt instead of logFile; it is null
     * while no writer is open.
     */
    public File currentFile;
    public File defaultLogFile;
    public final File logFile;
    /**
     * Both formats are used only inside the synchronized block in log, since SimpleDateFormat is
     * not thread-safe.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("dd.MM", Locale.getDefault());
    public final DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
    public BufferedWriter writer;

    /**
     * Message keys for the logger's own diagnostics: text() returns the plain string, and format()
     * fills in its placeholders.
     */
    public enum LogMessage implements TextSource {
        MSG_FLOG_FILE(R.string.FXA_MSG_FLOG_FILE),
        MSG_FLOG_FAPP(R.string.FXA_MSG_FLOG_FAPP),
        MSG_FLOG_FDEFAPP(R.string.FXA_MSG_FLOG_FDEFAPP),
        MSG_FLOG_INIT(R.string.FXA_MSG_FLOG_INIT);
        
        public final int resId;

        private LogMessage(int i) {
            this.resId = i;
        }

        @Override
        public String text() {
            return StringResources.getString(this.resId);
        }

        public String format(Object... objArr) {
            return StringResources.getFormatted(this.resId, objArr);
        }
    }

    /**
     * The file is opened before the sink is registered, so the first record can be written at
     * once. If no writer could be opened, log ignores records.
     */
    public FileLogger(File file, boolean z) {
        this.logFile = file;
        this.autoFlush = z;
        open();
        Logger2.addSink(this);
    }

    /**
     * Removes the sink before closing its writer; with no instance it does nothing.
     */
    public static void shutdown() {
        if (instance != null) {
            Logger2.removeSink(instance);
            instance.close();
            instance = null;
        }
    }

    /**
     * Later calls are ignored while an instance exists, even with a different file or flag.
     */
    public static void init(File file, boolean z) {
        if (instance == null) {
            instance = new FileLogger(file, z);
        }
    }

    @Override
    public void log(LogRecord logRecord) {
        if (isOpen()) {
            Date date = new Date(logRecord.timestamp);
            synchronized (this) {
                // A log file deleted from outside is recreated through open before the record is
                // written.
                if (!this.logFile.exists()) {
                    open();
                    if (!isOpen()) {
                        return;
                    }
                }
                try {
                    write(this.dateFormat.format(date));
                    write(";");
                    write(this.timeFormat.format(date));
                    write(";");
                    write(logRecord.level.name());
                    write(";");
                    write(logRecord.tag);
                    write(";");
                    write(logRecord.getMessage());
                    // The line break counts as one more char; a record of 40 chars raises
                    // bytesWritten by 41.
                    this.writer.newLine();
                    this.bytesWritten++;
                    if (this.autoFlush) {
                        this.writer.flush();
                    }
                    // Rotation is checked after every record, so the count can pass the limit by
                    // one record before the file is trimmed.
                    rotate();
                } catch (IOException e) {
                    // After a write error the file is reopened, which also drops the old writer;
                    // the failed record is not written again.
                    open();
                } catch (Throwable th) {
                    // Other failures go only to the Android log and leave the writer as it is.
                    Log.e("FXlogFile", CommonUtils.getStackTraceString(th));
                }
            }
        }
    }

    /**
     * Counts String.length(), that is UTF-16 chars, not the bytes that reach the file.
     */
    public final void write(String str) throws IOException {
        this.bytesWritten += (long) str.length();
        this.writer.append(str);
    }

    // once the file grows too large, keep only its second half, starting at a line boundary
    public final void rotate() throws IOException {
        // Example: with 1200000 bytes on disk, reading starts at byte 600000 and skips to just
        // past the next newline (byte 10). The remainder is copied into a temporary FXlogFile in
        // the same directory, which then replaces the log.
        if (this.bytesWritten >= 1000000) {
            this.writer.flush();
            this.writer.close();
            FileInputStream fileInputStream = new FileInputStream(this.currentFile);
            fileInputStream.skip(this.currentFile.length() / 2);
            File file = new File(this.currentFile.getParent(), "FXlogFile");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[10000];
            int read;
            // Bytes are read one at a time until a newline, so a partial record is dropped; if no
            // newline follows, nothing is copied.
            do {
                read = fileInputStream.read();
            } while (read >= 0 && read != 10);
            while (true) {
                int count = fileInputStream.read(buffer);
                if (count <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, count);
            }
            fileInputStream.close();
            fileOutputStream.close();
            this.currentFile.delete();
            file.renameTo(this.currentFile);
            // Reattaches the writer in append mode and resets bytesWritten to the trimmed file's
            // length.
            open();
        }
    }

    /**
     * Also forgets currentFile, so isOpen stays false until open resolves a file again.
     */
    public final void closeWriter() {
        CommonUtils.closeQuietly(this.writer);
        this.writer = null;
        this.currentFile = null;
    }

    public final void close() {
        closeWriter();
    }

    /**
     * Returns the file to write to, or null when the default log.txt exists but is not writable.
     * An existing writable file is used as it is. A missing file gets its parent directories and
     * is created, and an unwritable or uncreatable file leads to a retry with the default.
     */
    public final File resolveFile(File file) {
        File file2;
        try {
            // relative paths of files that do not exist yet are made canonical
            if (!file.exists() && file.getPath().charAt(0) != '/') {
                file2 = file.getCanonicalFile();
            } else {
                file2 = file;
            }
        } catch (Throwable th) {
            // If canonicalising fails, a warning is logged and the path is kept as given.
            Logger2.warningWithCause("FXlogFile", LogMessage.MSG_FLOG_INIT.text(), th);
            return file;
        }
        try {
            // defaultLogFile is set only once: log.txt under the application storage directory.
            if (this.defaultLogFile == null) {
                this.defaultLogFile = new File(FXAapplication.getStorageDir(), "log.txt");
            }
            if (file2.exists()) {
                if (file2.canWrite()) {
                    return file2;
                }
                if (this.defaultLogFile.equals(file2)) {
                    Logger2.error("FXlogFile", LogMessage.MSG_FLOG_FDEFAPP.format("log.txt"));
                    return null;
                }
                Logger2.warning("FXlogFile", LogMessage.MSG_FLOG_FAPP.format(file2));
                return resolveFile(this.defaultLogFile);
            }
            // The parent is taken from the canonical path, so relative names also get their
            // directories created.
            File parentFile = file2.getCanonicalFile().getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            if (file2.createNewFile()) {
                return file2;
            }
            Logger2.warning("FXlogFile", LogMessage.MSG_FLOG_FILE.format(file2));
            return resolveFile(this.defaultLogFile);
        } catch (Throwable th) {
            // On any error here the path is returned unverified; open then tries it, and its own
            // catch handles a failure.
            Logger2.warningWithCause("FXlogFile", LogMessage.MSG_FLOG_INIT.text(), th);
            return file2;
        }
    }

    public final void open() {
        // The previous writer is always closed first, so repeated calls from log or rotate do not
        // leave a handle open.
        closeWriter();
        try {
            this.currentFile = resolveFile(this.logFile);
            if (this.currentFile != null) {
                // Starting from the existing size makes rotation count data written before this
                // run.
                this.bytesWritten = this.currentFile.length();
                this.writer = new BufferedWriter(new FileWriter(this.currentFile, true), 10000);
            }
        } catch (Throwable th) {
            Logger2.errorWithCause("FXlogFile", LogMessage.MSG_FLOG_INIT.text(), th);
            closeWriter();
        }
    }

    public boolean isOpen() {
        return this.writer != null;
    }
}
