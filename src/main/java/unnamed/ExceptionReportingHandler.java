/*
 * Chains in front of an existing uncaught-exception handler: the reporter sees the exception
 * first, and then the wrapped handler, if any, receives it too.
 */
package unnamed;

public final class ExceptionReportingHandler implements Thread.UncaughtExceptionHandler {
	public final d20 reporter;
	public final Thread.UncaughtExceptionHandler defaultHandler;

	public ExceptionReportingHandler( d20 crashReporter, Thread.UncaughtExceptionHandler handler ) {
		reporter = crashReporter;
		defaultHandler = handler;
	}

	@Override
	public final void uncaughtException( Thread thread, Throwable exception ) {
		try {
			reporter.d(thread, exception);
		} catch( Throwable reportFailure ) {
			try {
				AdsLog2.error("AdMob exception reporter failed reporting the exception.");
			}
			finally
			{
				// The finally block passes the exception on even if the log call itself throws.
				if( defaultHandler != null ) { defaultHandler.uncaughtException(thread, exception); }
			}
			return;
		}
		if( defaultHandler != null ) { defaultHandler.uncaughtException(thread, exception); }
	}
}
