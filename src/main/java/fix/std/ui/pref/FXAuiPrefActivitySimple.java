package fix.std.ui.pref;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import fix.std.appl.FXAapplication;

import unnamed.PreferenceHost;
import unnamed.SettingsFragmentBase;

/** A settings screen over the preference groups it is shown with. */
public final class FXAuiPrefActivitySimple extends SettingsFragmentBase {
    public static Builder pending;
    public Builder builder;

    public static Builder create(PreferenceHost[] groups) {
        return new Builder(groups);
    }

    public static final class Builder {
        public final PreferenceHost[] groups;
        public int titleId;
        public int color;

        public Builder(PreferenceHost[] groups) {
            this.groups = groups;
        }

        public void setTitle(int titleId) {
            this.titleId = titleId;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void show() {
            pending = this;
            Activity activity = FXAapplication.getCurrentActivity();
            activity.startActivity(new Intent(activity, FXAuiPrefActivitySimple.class));
        }
    }

    @Override
    public PreferenceHost[] getGroups() {
        return builder.groups;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        builder = pending;
        super.onCreate(savedInstanceState);
        // Recreated after the process died, the screen has no groups left to show: it closes.
        if (builder == null) {
            finish();
            return;
        }
        if (builder.titleId != 0) setTitle(builder.titleId);
    }

    @Override
    public void onDestroy() {
        // Saved on closing, as the settings screen does.
        PreferenceHost.writeAll();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (builder.color != 0) getPreferenceManager().getContentView().setBackgroundColor(builder.color);
    }
}
