package unnamed;

/** How MessageDialogs.showDialog looks: plain, or with a check box whose state "No" reports. */
public enum DialogStyle {
    STANDARD, CHECKBOX
}
