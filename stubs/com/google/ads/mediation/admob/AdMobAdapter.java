// Stand-in for the ads SDK's AdMob mediation adapter, which can't be had here: play-services-ads is not served.
package com.google.ads.mediation.admob;

import unnamed.ExtrasReceiver;

public final class AdMobAdapter implements ExtrasReceiver {
}
