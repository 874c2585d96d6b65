/*
 * Application error built on FxaException from an ErrorCode plus optional arguments, always
 * passing null as the second constructor argument. Each ErrorCode constant carries an Android
 * string resource id, and asError or withArgs build the exception from the constant.
 */
package unnamed;

import de.solravik.floq.ui.R;

public final class AppError
extends FxaException {
    public AppError(ErrorCode errorCode) {
        super(errorCode, null);
    }

    public AppError(ErrorCode errorCode, Object ... objectArray) {
        super(errorCode, null, objectArray);
    }

    public static enum ErrorCode

    implements BaseError.ErrorCode {
        /**
         * Each constant stores its string resource id, exposed through getResId for the
         * BaseError.ErrorCode contract.
         */
        CONFIG_INVALID(R.string.NCQA_ERROR_CFG_INVALID),

        HTTP_DL_HEADER(R.string.NCQA_ERROR_TEST_HTTP_DL_HEADER),
        HTTP_DL_RESPONSE(R.string.NCQA_ERROR_TEST_HTTP_DL_RESPONSE),
        HTTP_UL_CONNTO(R.string.NCQA_ERROR_TEST_HTTP_UL_CONNTO);

        public final int resId;

        private ErrorCode(int n2) {
            this.resId = n2;
        }

        @Override
        public int getResId() {
            return this.resId;
        }

        public AppError asError() {
            return new AppError(this);
        }

        /**
         * The arguments are handed unchanged to FxaException together with this code.
         */
        public AppError withArgs(Object ... objectArray) {
            return new AppError(this, objectArray);
        }
    }

}
