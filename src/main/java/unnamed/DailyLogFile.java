/*
 * Tracks the current UTC day and the per-day track file whose name is built from a prefix, the
 * device id and the day start. computeDayStart recalculates the day bounds when the clock leaves
 * the cached window, unless the day is pinned. needsRewrite uses it to choose the file, compares
 * the file's stored format version with 30, deletes outdated files, and reports whether the file
 * must be written from scratch. calendar, dayStart, dayEnd, file and formatVersion are mutable
 * state shared by these calls without synchronization.
 */
package unnamed;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public final class DailyLogFile {
    public static final TimeZone UTC = new SimpleTimeZone(0, "UTC");
    public final Calendar calendar;
    public final String prefix;
    public long dayStart;
    public long dayEnd;
    public File file;
    public boolean pinned;
    public int formatVersion;

    public DailyLogFile(final String prefix) {
        this.prefix = prefix;
        this.calendar = Calendar.getInstance(UTC);
    }

    public final long computeDayStart() {
        if (this.pinned) {
            return this.dayStart;
        }
        final long now = System.currentTimeMillis();
        // Both bounds are strict, so a time exactly at dayStart is recalculated and gives the same
        // value.
        if (now > this.dayStart && now < this.dayEnd) {
            return this.dayStart;
        }
        this.calendar.setTimeInMillis(now);
        // Calendar fields 14, 13, 12 and 11 are MILLISECOND, SECOND, MINUTE and HOUR_OF_DAY, so
        // clearing them truncates the time to UTC midnight.
        this.calendar.set(14, 0);
        this.calendar.set(13, 0);
        this.calendar.set(12, 0);
        this.calendar.set(11, 0);
        final long prevStart = this.dayStart;
        // 86400000 ms is one day, so dayEnd is the next UTC midnight.
        this.dayEnd = (this.dayStart = this.calendar.getTimeInMillis()) + 86400000L;
        if (this.file != null) {
            final long elapsed = this.dayStart - prevStart;
            // Deletes the old file when the new day start moved backwards or more than three days
            // (259200000 ms) forward; for example, a two-day gap keeps it and a four-day gap
            // removes it.
            if (elapsed < 0L || elapsed > 259200000L) {
                this.file.delete();
            }
        }
        return this.dayStart;
    }

    public void setPinned(final boolean pinned) {
        this.pinned = pinned;
    }

    public final String fileName(final long timestampMsec) {
        // The day start in milliseconds is divided by 100000; for example, 86400000 becomes 864 in
        // the name.
        return String.format(Locale.ROOT, "%s_%s_%d%s", this.prefix, TrackingController.getInstance().getDeviceId(), timestampMsec / 100000L, ".nq2");
    }

    public File getFile() {
        return this.file;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public long getDayStart() {
        return this.dayStart;
    }

    public boolean needsRewrite() {
        final long dayStart = this.computeDayStart();
        final File trackFile = new File(AppContext.getStorageDir(), this.fileName(dayStart));
        boolean rewrite;
        int currentVersion;
        if (trackFile.exists()) {
            rewrite = false;
            // A formatVersion of 0 means the file has not been checked yet: it is set to 30 and
            // the file's own version is read, and an unreadable file counts as 29, which triggers
            // the delete and rewrite below.
            if (this.formatVersion == 0) {
                this.formatVersion = 30;
                try {
                    final FileReader2 reader = new ReaderFactory().open(trackFile);
                    currentVersion = reader.getVersion();
                    reader.close();
                } catch (Throwable t) {
                    currentVersion = 29;
                }
            } else {
                // After the first check, an existing file is taken as current and kept.
                currentVersion = 30;
            }
        } else {
            // A missing file always needs writing at the current version, 30.
            currentVersion = 30;
            rewrite = true;
            this.formatVersion = 30;
        }
        if (this.formatVersion != currentVersion) {
            rewrite = true;
            trackFile.delete();
        }
        this.file = trackFile;
        this.dayStart = dayStart;
        return rewrite;
    }
}
