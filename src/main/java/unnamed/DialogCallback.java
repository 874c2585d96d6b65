package unnamed;

/** Answers to a question shown by MessageDialogs.showDialog. */
public abstract class DialogCallback {
    public enum Type { yesNo, yesNoCancel }

    public final Type type;

    public DialogCallback(Type type) {
        this.type = type;
    }

    public void onYes() {
    }

    /** checked: the dialog's check box (DialogStyle.CHECKBOX) was ticked. */
    public void onNo(boolean checked) {
    }

    public void onCancel() {
    }

    public String getLabel(int resId) {
        return StringResources.getString(resId);
    }

    public String getYesText() {
        return getLabel(MessageDialogs.YES_LABEL);
    }

    public String getNoText() {
        return getLabel(MessageDialogs.NO_LABEL);
    }

    public String getCancelText() {
        return getLabel(MessageDialogs.CANCEL_LABEL);
    }
}
