/*
 * Defines an exception whose error types each carry an Android string resource id. Each type also
 * has a factory that builds the exception with no cause.
 */
package unnamed;

import de.solravik.floq.ui.R;

public final class DioException extends FxaException {

    public DioException(DioException.ErrorType errorType, Throwable throwable, Object... args) {
        super(errorType, throwable, args);
    }

    public enum ErrorType implements BaseError.ErrorCode {
        INIT_BAK(R.string.NCQA_ERR_DIO_INIBAK),
        UPLOAD(R.string.NCQA_ERR_DIO_UPLOAD);
        public final int resId;
        ErrorType(int resId) {
            this.resId = resId;
        }
        @Override
        public int getResId() {
            return this.resId;
        }

        /**
         * The cause is passed as null, so use the constructor directly to wrap a Throwable. The
         * args go to the superclass together with this type.
         */
        public DioException create(Object... args) {
            return new DioException(this, null, args);
        }
    }
}
