package unnamed;

import de.solravik.floq.ui.R;

/** Failure of an address lookup. */
public final class LocationError extends FxaException {
    public LocationError(Code code, Throwable cause) {
        super(code, cause);
    }

    public enum Code implements BaseError.ErrorCode {
        GEOLOC_ADDR(R.string.NCQA_ERROR_DV_GEOLOC_GETADR),
        GEOLOC_NONETW(R.string.NCQA_ERROR_DV_GEOLOC_NONETW);

        public final int resId;

        Code(int resId) {
            this.resId = resId;
        }

        @Override
        public int getResId() {
            return resId;
        }

        public LocationError create() {
            return new LocationError(this, null);
        }

        public LocationError withCause(Throwable cause) {
            return new LocationError(this, cause);
        }
    }
}
