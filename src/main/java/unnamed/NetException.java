package unnamed;

import fix.std.R;

/** A network failure of a test, an upload or a name lookup. */
public final class NetException extends FxaException {
    public NetException(ErrorCode code, Throwable cause, Object... args) {
        super(code, cause, args);
    }

    public enum ErrorCode implements BaseError.ErrorCode {
        NET_DLD_INIT(R.string.FXA_NET_DLD_INIT),
        NET_DNS_RES(R.string.FXA_NET_DNS_RES),
        NET_UPL_ERROR(R.string.FXA_NET_UPL_ERROR),
        NET_UPL_FILE(R.string.FXA_NET_UPL_FILE),
        NET_UPL_INIT(R.string.FXA_NET_UPL_INIT);

        public final int resId;

        ErrorCode(int resId) { this.resId = resId; }

        @Override
        public int getResId() { return resId; }

        public NetException create(Throwable cause, Object... args) { return new NetException(this, cause, args); }

        public NetException wrap(Throwable cause) { return new NetException(this, cause, String.valueOf(cause)); }

        public NetException exception() { return new NetException(this, null); }
    }
}
