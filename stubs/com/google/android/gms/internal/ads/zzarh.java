// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package com.google.android.gms.internal.ads;

import unnamed.AdWebView;

/** Wraps the ad web view. */
public class zzarh extends AdWebView {
    public final AdWebView inner;

    public zzarh(AdWebView inner) {
        super(inner.getContext());
        this.inner = inner;
    }
}
