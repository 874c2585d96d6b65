package unnamed;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import fix.std.appl.FXAapplication;

/** A dialog with a content view and a check box that sets a flag. */
public final class CheckboxDialogs {

    public static Builder create(BooleanParameter flag, boolean checked, DialogHelper helper) {
        flag.value = checked;
        return new Builder(flag, helper);
    }

    public static final class Builder {
        public final BooleanParameter flag;
        public final DialogHelper helper;
        public View view;
        public boolean checkboxVisible;
        public int checkboxText;
        public int icon, message;
        public CharSequence title;
        public String cancelText;
        public boolean cancelable = true;

        public Builder(BooleanParameter flag, DialogHelper helper) {
            this.flag = flag;
            this.helper = helper;
        }

        public Builder setView(View view) { this.view = view; return this; }

        public Builder setCheckboxVisible(boolean visible) { this.checkboxVisible = visible; return this; }

        public Builder setCheckboxText(int resId) { this.checkboxText = resId; return this; }

        public Builder setIcon(int icon) { this.icon = icon; return this; }

        public Builder setTitle(CharSequence title) { this.title = title; return this; }

        public Builder setMessage(int message) { this.message = message; return this; }

        public Builder setCancelText(String text) { this.cancelText = text; return this; }

        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        public void show() {
            Activity activity = FXAapplication.getCurrentActivity();
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            if (view != null)
                layout.addView(view, new LinearLayout.LayoutParams(-1, 0, 1f));
            CheckBox box = new CheckBox(activity);
            if (checkboxText != 0)
                box.setText(checkboxText);
            box.setChecked(flag.value);
            box.setVisibility(checkboxVisible ? View.VISIBLE : View.GONE);
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton b, boolean isChecked) {
                    flag.value = isChecked;
                }
            });
            layout.addView(box);
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setView(layout).setTitle(title).setCancelable(cancelable);
            if (icon != 0)
                dialog.setIcon(icon);
            if (message != 0)
                dialog.setMessage(message);
            // An ok dialog gets a Cancel button too, for the cancel text.
            if (helper.getMode() == DialogHelper.DialogMode.ok)
                helper.buildOkCancelDialog(dialog);
            else
                helper.buildDialog(dialog);
            AlertDialog shown = dialog.show();
            if (cancelText != null)
                shown.getButton(AlertDialog.BUTTON_NEGATIVE).setText(cancelText);
        }
    }
}
