package unnamed;

/** BatteryManager.BATTERY_HEALTH_* in order, starting at 1. */
public enum BatteryHealth {
    UNKNOWN,
    GOOD,
    OVERHEAT,
    DEAD,
    OVER_VOLTAGE,
    UNSPECIFIED_FAILURE,
    COLD
}
