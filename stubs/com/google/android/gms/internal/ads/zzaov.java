// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package com.google.android.gms.internal.ads;

/** Holds the listener of a mediation ad; i() is its close, h() its release. */
public class zzaov {
    public Listener listener;

    public interface Listener {
        void i();

        void h();
    }

    public static Listener i(zzaov owner) {
        return owner.listener;
    }
}
