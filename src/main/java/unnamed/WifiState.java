package unnamed;

/** WifiManager.getWifiState() values, in platform order, plus connected. */
public enum WifiState {
    disabling,
    disabled,
    enabling,
    enabled,
    unknown,
    connected
}
