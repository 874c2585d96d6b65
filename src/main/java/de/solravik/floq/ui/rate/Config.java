package de.solravik.floq.ui.rate;

import unnamed.PreferenceHost;

/** Stored settings of a form screen, kept under the screen's name. */
public abstract class Config extends PreferenceHost {
    public Config(String name) {
        super(name);
    }
}
