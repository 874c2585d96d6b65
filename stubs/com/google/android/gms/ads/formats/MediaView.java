// Stand-in for the ads SDK's native ad media view, which can't be had here: play-services-ads is not served.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
