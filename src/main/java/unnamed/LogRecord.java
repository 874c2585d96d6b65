/*
 * Represents one log entry: a tag, a level, a message or format with arguments, and the time it
 * was created. The message text and the full line are built on first request and cached. Both use
 * a static lock because the static StringBuilder and date formatter are shared by all records.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogRecord {
	public static final Object lock = new Object();
	public static final StringBuilder builder = new StringBuilder(1000);
	public static final DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT);
	public final String tag;
	public final LogLevel level;
	public final Object[] args;
	public final String format;
	public final long timestamp = System.currentTimeMillis();
	public String formatted;
	public String cachedString;

	public LogRecord(String tag, LogLevel level, Object message) {
		super();
		this.tag = tag;
		this.level = level;
		// A null message is stored as the text "null", and any other message is trimmed.
		this.format = message == null ? "null" : message.toString().trim();
		this.args = null;
	}

	public LogRecord(String tag, LogLevel level, String text, Object... args) {
		super();
		this.tag = tag;
		this.level = level;
		this.format = text == null ? "null" : text.trim();
		this.args = args;
	}

	public String getMessage() {
		if (formatted != null) {
			return formatted;
		}
		// Without arguments the text is used as it is, so a lone "%" in a plain message cannot
		// break it.
		if (CommonUtils.isEmptyArray(args)) {
			formatted = format;
		} else {
			synchronized (lock) {
				try {
					formatted = String.format(Locale.US, format, args);
				} catch (Throwable ignored) {
					// If the format and arguments do not match, the unformatted text is kept
					// instead of throwing.
					formatted = format;
				}
			}
		}
		return formatted;
	}

	@Override
	public String toString() {
		if (cachedString != null) {
			return cachedString;
		}
		synchronized (lock) {
			// The builder is shared, so it is cleared before each use, and only while the lock is
			// held.
			builder.setLength(0);
			builder.append(tag)
					.append(" | ")
					.append(timeFormat.format(timestamp))
					.append(" | ")
					.append(level.name())
					.append(" | ")
					.append(getMessage());
			cachedString = builder.toString();
		}
		return cachedString;
	}
}
