/*
 * Works out the current network kind from ConnectivityManager and TelephonyManager. detectType
 * scans all networks for internet capability, and snapshotOf copies the fields of a
 * NetworkStateInfo into a ThroughputEvent.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import java.util.ArrayList;

public class NetworkTypeDetector extends NetworkSpeedSampler {
    public final ConnectivityManager connectivityManager;
    public final TelephonyManager telephonyManager;

    public NetworkTypeDetector(Context context) {
        new ArrayList<>();
        this.telephonyManager = (TelephonyManager) context.getSystemService("phone");
        this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
    }

    public static ThroughputEvent snapshotOf(NetworkStateInfo networkStateInfo) {
        return new ThroughputEvent(networkStateInfo.getNetworkType(), networkStateInfo.getTimestamp(), networkStateInfo.getNetworkSubtype(), networkStateInfo.getQuality(), networkStateInfo.getDbm(), networkStateInfo.getLevel(), networkStateInfo.getStrength());
    }

    // Returns null when an internet-capable Wi-Fi network is present.
    public NetworkType5 detectType() {
        NetworkType5 networkType = NetworkType5.unknown;
        // A Wi-Fi network with internet ends the scan at once, even if a cellular network came
        // earlier. Each cellular network re-queries the telephony type.
        for (Network network : this.connectivityManager.getAllNetworks()) {
            NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(network);
            // Networks with null capabilities or without internet capability are skipped, so if
            // none qualify the result is NetworkType5.unknown.
            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return null;
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    // Without a TelephonyManager, cellular networks leave the result at
                    // NetworkType5.unknown.
                    if (this.telephonyManager != null) {
                        networkType = TelephonyHelper.getNetworkType(this.telephonyManager);
                    }
                }
            }
        }
        return networkType;
    }
}
