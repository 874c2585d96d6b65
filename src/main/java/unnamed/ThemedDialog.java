package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Dialogs in the app's theme. */
public final class ThemedDialog {

    /** An AlertDialog builder that also takes the pre-Honeycomb inverse background flag. */
    public static class AlertDialogBuilder extends AlertDialog.Builder {
        public boolean inverseBackground;

        public AlertDialogBuilder(Context context) {
            super(context);
        }

        /** AppCompat dialogs have no inverse background; the flag is only kept. */
        public AlertDialogBuilder setInverseBackground(boolean inverse) {
            inverseBackground = inverse;
            return this;
        }
    }
}
