/*
 * Error type whose codes each map to a string resource. Exceptions are built from a code through
 * its factory methods, which hand the code, an optional cause and optional format arguments on to
 * BaseError.
 */
package unnamed;

import fix.std.R;

public class FxaException extends BaseError
{
	/**
	 * Each constant holds the string resource id describing that error, and BaseError reads it
	 * through getResId.
	 */
	public enum ErrorCode implements  BaseError.ErrorCode
	{
		ERR_UNKNOWNERROR(R.string.FXA_ERR_UNKNOWNERROR),
		ERR_THROWABLE(R.string.FXA_ERR_THROWABLE),
		ERR_INTERRUPTED(R.string.FXA_ERR_INTERRUPTED),
		ERR_MALLOC(R.string.FXA_ERR_MALLOC),
		ERR_BUFFSZ(R.string.FXA_ERR_BUFFSZ),

		ERR_ARG(R.string.FXA_ERR_ARG),

		ERR_EXECCMD(R.string.FXA_ERR_EXECCMD),

		ERR_CONFIG_TOKEN(R.string.FXA_ERR_CONFIG_TOKEN),
		ERR_CONFIG_VALUE(R.string.FXA_ERR_CONFIG_VALUE),

		ERR_DATAFORMAT(R.string.FXA_ERR_DATAFORMAT),
		ERR_FILECREAT(R.string.FXA_ERR_FILECREAT),
		ERR_FILEOPEN(R.string.FXA_ERR_FILEOPEN),
		ERR_FILEEXT(R.string.FXA_ERR_FILEEXT),
		ERR_FILEFRMT(R.string.FXA_ERR_FILEFRMT),
		ERR_FILELOAD(R.string.FXA_ERR_FILELOAD),
		ERR_FILESAVE(R.string.FXA_ERR_FILESAVE),
		ERR_FILEWRITE(R.string.FXA_ERR_FILEWRITE),
		ERR_FILESAVETYPE(R.string.FXA_ERR_FILESAVETYPE),
		ERR_FILEEXPORT(R.string.FXA_ERR_FILEEXPORT),
		ERR_FILESUPPORT(R.string.FXA_ERR_FILESUPPORT),

		ERR_CERTLOAD(R.string.FXA_ERR_CERTLOAD)
		;

		public final int resId;

		ErrorCode(final int resId) { this.resId = resId; }

		@Override public int getResId() { return this.resId; }

		/**
		 * Builds an exception with no cause and no format arguments.
		 */
		public final FxaException create() { return new FxaException(this, null); }

		/**
		 * The varargs are passed through as format arguments, and no cause is set.
		 */
		public final FxaException createWithArgs(final Object... args) { return new FxaException(this, null, args); }

		/**
		 * Use this when wrapping another throwable, which becomes the cause.
		 */
		public final FxaException createWithCause(final Throwable thrw, final Object... args) { return new FxaException(this, thrw, args); }
	}

	/**
	 * Both constructors pass null as the first BaseError argument; this two-argument form also
	 * passes null instead of an argument array.
	 */
	public FxaException(final BaseError.ErrorCode errorCode, final Throwable thrw) { super(null, errorCode, thrw, null); }

	public FxaException(final BaseError.ErrorCode errorCode, final Throwable thrw, final Object... args) { super(null, errorCode, thrw, args); }
}
