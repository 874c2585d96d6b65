/*
 * Sets up an AlertDialog.Builder's buttons and cancel listener according to a DialogMode fixed at
 * construction, then turns user actions into hook calls. buildDialog picks one build method per
 * mode. Each click or cancel calls a notify method, which posts the matching hook to the main
 * Looper, so hooks run on the main thread after the listener returns. Subclasses override the
 * label methods to change button text and the empty hook methods to react.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

public abstract class DialogHelper {

    public enum DialogMode {

        ok,

        cancel,

        okCancel,

        yesNo,

        yesNoCancel,

        ;

    }

    /**
     * Fixed at construction; buildDialog switches on it.
     */
    public final DialogMode mode;

    public DialogHelper(DialogMode mode) {
        this.mode = mode;
    }

    /**
     * The negative button reports onResult(true). A cancel by back press or outside touch reports
     * onResult(false).
     */
    public final void buildCancelDialog(AlertDialog.Builder dialog) {

        dialog.setNegativeButton(cancelLabel(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                notifyResult(true);
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                notifyResult(false);
            }
        });
    }

    /**
     * The positive button passes its which value to onButton; a cancel passes -1 instead.
     */
    public final void buildOkDialog(AlertDialog.Builder dialog) {

        dialog.setPositiveButton(positiveLabel(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                notifyButtonIndex(which);
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                notifyButtonIndex(-1);
            }
        });
    }

    /**
     * Handles the positive button as in ok mode, and adds a negative button that reports
     * onResult(true) plus a cancel that reports onResult(false).
     */
    public final void buildOkCancelDialog(AlertDialog.Builder dialog) {

        dialog.setPositiveButton(positiveLabel(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                notifyButtonIndex(which);
            }
        });

        dialog.setNegativeButton(cancelLabel(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                notifyResult(true);
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                notifyResult(false);
            }
        });
    }

    /**
     * The positive slot shows negativeLabel(), which resolves MessageDialogs.btnYes, and reports
     * through notifyItem. The negative slot shows neutralLabel(), which resolves
     * MessageDialogs.btnNo, and calls onDismiss. Cancelling reports onResult(false).
     */
    public final void buildYesNoDialog(AlertDialog.Builder dialog) {

        dialog.setPositiveButton(negativeLabel(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                notifyItem(which);
            }
        });

        dialog.setNegativeButton(neutralLabel(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                notifyDismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                notifyResult(false);
            }
        });
    }

    public final void buildYesNoCancelDialog(AlertDialog.Builder dialog) {

        dialog.setPositiveButton(negativeLabel(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                notifyItem(which);
            }
        });

        dialog.setNegativeButton(neutralLabel(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                notifyDismiss();
            }
        });

        // Adds a third button in the neutral slot with the cancel label. It reports
        // onResult(true), like the cancel button in the other modes.
        dialog.setNeutralButton(cancelLabel(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                notifyResult(true);
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                notifyResult(false);
            }
        });
    }


    /**
     * Each notify method builds a new Handler on the main Looper and posts to it. The hook
     * therefore runs later on the main thread, whatever thread called notify, and never inside the
     * click listener itself.
     */
    public final void notifyResult(final boolean result) {

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                onResult(result);
            }
        };

        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public final void notifyDismiss() {

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                onDismiss();
            }
        };

        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public final void notifyButtonIndex(final int index) {

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // onBeforeNotify runs immediately before onButton in the same posted task;
                // notifyItem pairs onBeforeItem with onItem the same way.
                onBeforeNotify();
                onButton(index);
            }
        };

        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public final void notifyItem(final int index) {

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                onBeforeItem();
                onItem(index);
            }
        };

        new Handler(Looper.getMainLooper()).post(runnable);
    }


    /**
     * Every label method goes through here, so StringResources decides how a resource id becomes
     * text.
     */
    public final String resolveLabel(int resId) {

        return StringResources.getString(resId);
    }


    public String cancelLabel() {
        return resolveLabel(android.R.string.cancel);
    }

    public String neutralLabel() {
        return resolveLabel(MessageDialogs.btnNo);
    }

    public String positiveLabel() {
        return resolveLabel(android.R.string.ok);
    }

    public String negativeLabel() {
        return resolveLabel(MessageDialogs.btnYes);
    }


    public final DialogMode getMode() {
        return mode;
    }

    /**
     * Only registers labels and listeners on the builder, so it has to run before the builder
     * creates the dialog.
     */
    public final void buildDialog(AlertDialog.Builder dialog) {

        switch (mode) {

            case ok:
                buildOkDialog(dialog);
                break;

            case cancel:
                buildCancelDialog(dialog);
                break;

            case okCancel:
                buildOkCancelDialog(dialog);
                break;

            case yesNo:
                buildYesNoDialog(dialog);
                break;

            case yesNoCancel:
                buildYesNoCancelDialog(dialog);
                break;

        }
    }

    /**
     * Receives true from a cancel-labelled button and false from a dialog cancel; the default does
     * nothing.
     */
    protected void onResult(boolean canceled) {

    }

    protected void onDismiss() {

    }

    public void onBeforeNotify() {

    }

    public void onButton(int buttonIndex) {

    }

    protected void onBeforeItem() {

    }

    public void onItem(int itemIndex) {

    }

}
