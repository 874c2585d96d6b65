/*
 * Static helpers that show alert dialogs and toasts on the current FragmentActivity.
 * showViewDialogWithCallback, showHtmlDialog, showErrorDialog, showInfoDialog and showToast first
 * check the thread; off the main thread they repost the same call through runOnMainThread. Most
 * dialog paths build an AlertDialog, directly or through a DialogHelper, and wrap it in a
 * MessageDialog fragment. They clear currentDialog, then set it only once show returns. The
 * enabled flag decides whether icons are set, and a single shared toast is cancelled before the
 * next one appears.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import fix.std.R;
import fix.std.appl.FXAapplication;

public final class MessageDialogs {
    /**
     * The last MessageDialog whose show call returned. It is null while a new dialog is being
     * built and stays null if that show throws.
     */
    public static MessageDialog currentDialog;
    /**
     * When false, dialogs built here get no icon: showViewDialog and buildSimple skip setIcon, and
     * showViewDialogWithCallback passes 0.
     */
    public static boolean enabled = true;
    /**
     * The most recent toast, kept so showToast can cancel it before showing another.
     */
    public static Toast toast;
    public static final int btnClose = R.string.FXA_MSG_BTN_CLOSE;
    public static final int btnYes = R.string.FXA_MSG_BTN_YES;
    public static final int btnNo = R.string.FXA_MSG_BTN_NO;
    public static final int btnContinue = R.string.FXA_MSG_BTN_CONTINUE;
    public static final int btnAgain = R.string.FXA_MSG_BTN_AGAIN;
    public static final int btnMenu = R.string.FXA_MSG_BTN_MENU;
    /**
     * Label resource ids. Cancel uses the platform string, not one of the app strings above.
     */
    public static final int YES_LABEL = btnYes, NO_LABEL = btnNo, CANCEL_LABEL = android.R.string.cancel;

    /** A yes/no(/cancel) question; with DialogStyle.CHECKBOX "No" also tells whether the box was ticked. */
    public static void showDialog(final int titleId, final DialogStyle style, final int textId, final DialogCallback callback) {
        final FragmentActivity activity = FXAapplication.getCurrentActivity();
        // The checkbox is always created but only added to the dialog for the CHECKBOX style.
        // Otherwise it can't be ticked and onNo gets false.
        final android.widget.CheckBox box = new android.widget.CheckBox(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(titleId).setMessage(textId)
                .setPositiveButton(callback.getYesText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { callback.onYes(); }
                })
                .setNegativeButton(callback.getNoText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { callback.onNo(box.isChecked()); }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) { callback.onCancel(); }
                });
        if (style == DialogStyle.CHECKBOX)
            builder.setView(box);
        // Only yesNoCancel callbacks get a third (neutral) button.
        if (callback.type == DialogCallback.Type.yesNoCancel)
            builder.setNeutralButton(callback.getCancelText(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) { callback.onCancel(); }
            });
        // Shown directly, not through a MessageDialog, so currentDialog is left unchanged and no
        // main-thread repost happens.
        builder.show();
    }
    /**
     * Created on the first runOnMainThread call and reused after that.
     */
    public static Handler mainHandler;

    public static boolean isEnabledState() {
        return enabled;
    }

    public static DialogFragment getCurrentDialog() {
        return currentDialog;
    }

    public static void runOnMainThread(final Runnable runnable) {
        if (mainHandler == null)
            mainHandler = new Handler(Looper.getMainLooper());
        // post always queues the runnable, so it runs later even when the caller is already on the
        // main thread.
        mainHandler.post(runnable);
    }

    public static void showViewResDialog(final int titleId, final int icon, final View view) {
        showViewDialog(StringResources.getString(titleId), icon, view);
    }

    public static void showViewDialog(final String title, final int icon, final View view) {
        final FragmentActivity activity = FXAapplication.getCurrentActivity();
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // An empty title means no title is set, rather than a blank title bar.
        if (!CommonUtils.isEmptyString(title))
            builder.setTitle(title);
        if (enabled)
            builder.setIcon(icon);
        builder.setView(view);
        // Single close button; the view is cleaned up when the dialog is closed.
        final DialogHelper callback = new DialogHelper(DialogHelper.DialogMode.cancel) {
            @Override
            public String cancelLabel() {
                return resolveLabel(MessageDialogs.btnClose);
            }

            @Override
            public void onResult(final boolean result) {
                ViewTools.cleanup(view);
            }
        };
        // Cleared first, so a failed show leaves currentDialog null rather than pointing at an
        // older dialog.
        currentDialog = null;
        final MessageDialog dlg = MessageDialog.createFromBuilder(builder, null, callback);
        try {
            dlg.show(activity.getSupportFragmentManager(), "FXAuiToolsMsg2");
            // Reached only if show did not throw.
            currentDialog = dlg;
        } catch (Throwable th) {
            Logger2.errorException("FXAuiToolsMsg2", th);
        }
    }

    public static void showViewDialogWithCallback(final String title, final int icon, final View view, final DialogHelper callback) {
        // Off the main thread the same arguments are reposted and this method runs again on the
        // main thread, where the else branch builds the dialog.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    showViewDialogWithCallback(title, icon, view, callback);
                }
            });
        } else {
            final FragmentActivity activity = FXAapplication.getCurrentActivity();
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            if (!CommonUtils.isEmptyString(title))
                builder.setTitle(title);
            // With icons disabled, 0 is passed, which sets no icon.
            builder.setIcon(!enabled ? 0 : icon);
            builder.setView(view);
            // Delegates to the given callback, cleaning up the view before every action.
            final DialogHelper wrapper = new DialogHelper(callback.getMode()) {
                @Override
                public String cancelLabel() {
                    return callback.cancelLabel();
                }

                @Override
                public String positiveLabel() {
                    return callback.positiveLabel();
                }

                @Override
                public String negativeLabel() {
                    return callback.negativeLabel();
                }

                @Override
                public String neutralLabel() {
                    return callback.neutralLabel();
                }

                @Override
                public void onResult(final boolean result) {
                    ViewTools.cleanup(view);
                    callback.onResult(result);
                }

                @Override
                public void onBeforeNotify() {
                    ViewTools.cleanup(view);
                    callback.onBeforeNotify();
                }

                @Override
                public void onDismiss() {
                    ViewTools.cleanup(view);
                    callback.onDismiss();
                }

                @Override
                public void onButton(final int index) {
                    ViewTools.cleanup(view);
                    callback.onButton(index);
                }

                @Override
                public void onBeforeItem() {
                    ViewTools.cleanup(view);
                    callback.onBeforeItem();
                }

                @Override
                public void onItem(final int index) {
                    ViewTools.cleanup(view);
                    callback.onItem(index);
                }
            };
            // Same clear, show, then record order as showViewDialog.
            currentDialog = null;
            final MessageDialog dlg = MessageDialog.createFromBuilder(builder, null, wrapper);
            try {
                dlg.show(activity.getSupportFragmentManager(), "FXAuiToolsMsg2");
                currentDialog = dlg;
            } catch (Throwable th) {
                Logger2.errorException("FXAuiToolsMsg2", th);
            }
        }
    }

    public static void showHtmlResDialog(final int titleId, final int icon, final int textId, final Html.ImageGetter imgGetter, final DialogHelper callback) {
        // Both resource ids are resolved to strings here, before any thread hop in showHtmlDialog.
        showHtmlDialog(StringResources.getString(titleId), icon, StringResources.getString(textId), imgGetter, callback);
    }

    public static void showResDialogWithTitle(final int titleId, final int icon, final int textId, final DialogHelper callback) {
        showHtmlResDialog(titleId, icon, textId, null, callback);
    }

    public static void showResMessageDialog(final int titleId, final int textId, final DialogHelper callback) {
        showMessageDialog(StringResources.getString(titleId), StringResources.getString(textId), callback);
    }

    public static void showTitledDialog(final CharSequence title, final int icon, final CharSequence text, final DialogHelper callback) {
        showHtmlDialog(title, icon, text, null, callback);
    }

    public static void showMessageDialog(final CharSequence title, final CharSequence text, final DialogHelper callback) {
        // Icon 0 makes showHtmlDialog fall back to the platform info icon, because it tests icon
        // <= 0.
        showTitledDialog(title, 0, text, callback);
    }

    public static void showHtmlDialog(final CharSequence title, final int icon, final CharSequence text, final Html.ImageGetter imgGetter, final DialogHelper callback) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    showHtmlDialog(title, icon, text, imgGetter, callback);
                }
            });
        } else {
            currentDialog = null;
            // Any icon <= 0 becomes ic_dialog_info. For example, showMessageDialog passes 0 and
            // gets the info icon.
            final MessageDialog dlg = MessageDialog.createSimple(title, text, icon <= 0 ? android.R.drawable.ic_dialog_info : icon, imgGetter, callback);
            try {
                dlg.show(FXAapplication.getCurrentActivity().getSupportFragmentManager(), "FXAuiToolsMsg2");
                currentDialog = dlg;
            } catch (Throwable th) {
                // The message text is logged with the error, so it is not lost when the dialog
                // can't be shown.
                Logger2.error("FXAuiToolsMsg2", CommonUtils.describeThrowable(th) + "\n" + text);
            }
        }
    }

    public static MessageDialog showBuiltDialog(final AlertDialog.Builder dialogBuilder, final DialogHelper callback) {
        // Same as showBuiltDialogWithDismiss with no dismiss listener.
        return showBuiltDialogWithDismiss(dialogBuilder, null, callback);
    }

    public static MessageDialog showBuiltDialogWithDismiss(final AlertDialog.Builder dialogBuilder, final DismissListener listener, final DialogHelper callback) {
        currentDialog = null;
        final MessageDialog dlg = MessageDialog.createFromBuilder(dialogBuilder, listener, callback);
        try {
            dlg.show(FXAapplication.getCurrentActivity().getSupportFragmentManager(), "FXAuiToolsMsg2");
            currentDialog = dlg;
        } catch (Throwable th) {
            Logger2.errorException("FXAuiToolsMsg2", th);
        }
        // Returns null if show threw, because currentDialog was cleared before building.
        return currentDialog;
    }

    public static void showErrorRes(final int msgid) {
        // With a null title and icon 0, showErrorDialog shows an untitled dialog with the alert
        // icon.
        showErrorDialog(null, 0, StringResources.getString(msgid), null);
    }

    public static void showErrorResWithTitle(final int titleid, final int icon, final int msgid) {
        showErrorDialog(StringResources.getString(titleid), icon, StringResources.getString(msgid), null);
    }

    public static void showErrorResWithCallback(final int titleid, final int icon, final int msgid, final DialogHelper callback) {
        showErrorDialog(StringResources.getString(titleid), icon, StringResources.getString(msgid), callback);
    }

    public static void showErrorResCallback(final int msgid, final DialogHelper callback) {
        showErrorDialog(null, 0, StringResources.getString(msgid), callback);
    }

    public static void showErrorText(final String msg) {
        showErrorDialog(null, 0, msg, null);
    }

    public static void showErrorDialog(final String title, final int icon, final String error, final DialogHelper callback) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    showErrorDialog(title, icon, error, callback);
                }
            });
        } else {
            currentDialog = null;
            // Any icon <= 0 becomes ic_dialog_alert, which keeps error dialogs apart from info
            // dialogs.
            final MessageDialog dlg = MessageDialog.createSimple(title, error, icon <= 0 ? android.R.drawable.ic_dialog_alert : icon, null, callback);
            try {
                dlg.show(FXAapplication.getCurrentActivity().getSupportFragmentManager(), "FXAuiToolsMsg2");
                currentDialog = dlg;
            } catch (Throwable th) {
                // Logs the error text together with the failure, as showHtmlDialog does.
                Logger2.error("FXAuiToolsMsg2", CommonUtils.describeThrowable(th) + "\n" + error);
            }
        }
    }

    public static void showExceptionDialog(final String title, final int iconid, final Throwable th, final DialogHelper callback) {
        // The throwable is turned into message text by CommonUtils.describeThrowable and shown as
        // an error.
        showErrorDialog(title, iconid, CommonUtils.describeThrowable(th), callback);
    }

    public static void showException(final Throwable th) {
        showExceptionDialog(null, 0, th, null);
    }

    public static void showInfoDialog(final String title, final int icon, final String msg) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    showInfoDialog(title, icon, msg);
                }
            });
        } else {
            currentDialog = null;
            // No callback is passed, so buildSimple adds a single OK button.
            final MessageDialog dlg = MessageDialog.createSimple(title, msg, icon <= 0 ? android.R.drawable.ic_dialog_info : icon, null, null);
            try {
                dlg.show(FXAapplication.getCurrentActivity().getSupportFragmentManager(), "FXAuiToolsMsg2");
                currentDialog = dlg;
            } catch (Throwable th) {
                Logger2.error("FXAuiToolsMsg2", CommonUtils.describeThrowable(th) + "\n" + msg);
            }
        }
    }

    public static void showInfo(final String title, final String msg) {
        showInfoDialog(title, 0, msg);
    }

    public static void setEnabled(final boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void showFormattedShortToast(final int strId, final Object... args) {
        showToast(StringResources.getFormatted(strId, args), false);
    }

    public static void showLongToast(final String msg) {
        showToast(msg, true);
    }

    public static void showFormattedLongToast(final int strId, final Object... args) {
        showToast(StringResources.getFormatted(strId, args), true);
    }

    /**
     * Same as showToast. The off-main-thread branch of showToast reposts through this method.
     */
    public static void showToastMessage(final String s, final boolean b) {
        showToast(s, b);
    }

    public static void showToast(final String s, final boolean b) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    showToastMessage(s, b);
                }
            });
        } else {
            // Cancelling the previous toast lets a new message replace it at once instead of
            // waiting behind it.
            if (toast != null)
                toast.cancel();
            toast = null;
            try {
                // b chooses the duration: true gives 1 (Toast.LENGTH_LONG) and false gives 0
                // (Toast.LENGTH_SHORT).
                toast = Toast.makeText(AppContext.getContext(), s, b ? 1 : 0);
                toast.show();
            } catch (Throwable th) {
                Logger2.errorException("FXAuiToolsMsg2", th);
            }
        }
    }

    public static void showShortToast(final String s) {
        showToast(s, false);
    }

    /**
     * Notified when a MessageDialog is dismissed or its fragment view is destroyed.
     */
    public interface DismissListener {
        void onDismiss();
    }

    /**
     * A DialogFragment around an AlertDialog that is fully built before show. onCreateDialog hands
     * that prebuilt dialog back instead of creating one.
     */
    public static final class MessageDialog extends DialogFragment {
        /**
         * Set by the factory methods and returned by onCreateDialog. dismiss sets it back to null.
         */
        public AlertDialog dialog;
        public DismissListener dismissListener;
        /**
         * True when the message was parsed as HTML, so show makes its links clickable.
         */
        public boolean linkifyMessage;

        public static MessageDialog createFromBuilder(final AlertDialog.Builder dialogBuilder, final DismissListener listener, final DialogHelper callback) {
            return buildFromBuilder(dialogBuilder, listener, callback);
        }

        public static MessageDialog createSimple(final CharSequence title, final CharSequence text, final int icon, final Html.ImageGetter getter, final DialogHelper callback) {
            return buildSimple(title, text, icon, getter, callback);
        }

        /**
         * The callback adds its buttons before create(), and setupDialog runs after create(),
         * because it needs the built dialog and its window.
         */
        public static MessageDialog buildFromBuilder(final AlertDialog.Builder builder, final DismissListener listener, final DialogHelper callback) {
            final MessageDialog dialog = new MessageDialog();
            // The callback adds its buttons and handlers before builder.create() builds the dialog.
            if (callback != null)
                callback.buildDialog(builder);
            dialog.dialog = builder.create();
            dialog.dismissListener = listener;
            dialog.setupDialog(callback);
            return dialog;
        }

        public static MessageDialog buildSimple(final CharSequence title, final CharSequence text, final int icon, final Html.ImageGetter getter, final DialogHelper callback) {
            final MessageDialog dialog = new MessageDialog();
            final AlertDialog.Builder builder = new AlertDialog.Builder(FXAapplication.getCurrentActivity());
            builder.setTitle(title);
            final String s = text.toString();
            // Text starting with "<html>" is parsed with Html.fromHtml and the given image getter.
            // Any other text is shown as plain characters, tags included.
            dialog.linkifyMessage = s.startsWith("<html>");
            builder.setMessage(dialog.linkifyMessage ? Html.fromHtml(s, getter, null) : s);
            if (MessageDialogs.isEnabledState()) {
                builder.setIcon(icon);
            }
            // With no callback the dialog still gets an OK button, whose null listener just closes
            // it.
            if (callback == null) {
                builder.setPositiveButton(android.R.string.ok, null);
            } else
                callback.buildDialog(builder);
            dialog.dialog = builder.create();
            // Simple dialogs never carry a dismiss listener.
            dialog.dismissListener = null;
            dialog.setupDialog(callback);
            return dialog;
        }

        /**
         * Configures the built dialog before the fragment shows it. Touching outside does not
         * close it, the back key is handled by hand, and the fragment style depends on whether the
         * window has a title.
         */
        public final void setupDialog(final DialogHelper callback) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                    // 4 = back key
                    if (keyCode != 4) return false;
                    // Cancels and then reports onResult(false). Returning true consumes the key so
                    // the default back handling does not also run.
                    dialog.cancel();
                    if (callback != null) callback.onResult(false);
                    return true;
                }
            });
            // No window title selects STYLE_NO_TITLE, and any title selects STYLE_NORMAL. Both use
            // the light device default theme.
            if (dialog.getWindow().getAttributes().getTitle() == null)
                this.setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light);
            else
                this.setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light);
        }

        @Override
        public void dismiss() {
            // The null check makes repeat calls harmless. The dialog is dropped after being
            // cancelled, so onCreateDialog returns null afterwards.
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
        }

        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            // The prebuilt dialog, or null once dismiss has run.
            return dialog;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Also notifies the listener when the fragment's view is torn down, not only when the
            // dialog itself is dismissed.
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }

        @Override
        public void show(final FragmentManager manager, final String tag) {
            if (dismissListener != null) {
                final DismissListener listener = dismissListener;
                // The listener is copied into a local, so the dialog's dismiss handler keeps it
                // even if the field changes later.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(final DialogInterface d) {
                        listener.onDismiss();
                    }
                });
            }
            dialog.show();
            // The message TextView can be found only after show() has built the dialog content.
            // Without the LinkMovementMethod, links from the HTML would not respond to taps.
            if (linkifyMessage) {
                final TextView msgText = (TextView) dialog.findViewById(android.R.id.message);
                msgText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
