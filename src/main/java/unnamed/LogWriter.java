/*
 * Writer that turns written characters into debug log lines under a fixed tag, buffering them
 * until a newline, flush or close.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public class LogWriter extends Writer
{
	public final String tag;
	public StringBuilder buffer = new StringBuilder(128);

	public LogWriter(String tag) {
		this.tag = tag;
	}

	public final void flushLine()
	{
		if(buffer.length() > 0) {
			Log.d(tag, buffer.toString());
			buffer.delete(0, buffer.length());
		}
	}

	@Override
	public void close() {
		flushLine();
	}

	@Override
	public void flush() { flushLine(); }

	@Override
	public void write(char[] cbuf, int off, int len)
	{
		for(int i = 0; i < len; ++i)
		{
			final char c = cbuf[off + i];
			// The newline itself is never buffered. An empty buffer logs nothing, so a blank line
			// is dropped.
			if(c == '\n')
			{
				flushLine();
			}
			else
			{
				buffer.append(c);
			}
		}
	}
}
