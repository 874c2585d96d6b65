package unnamed;

/** BatteryManager.BATTERY_STATUS_* in order, starting at 1. */
public enum BatteryStatus {
    UNKNOWN,
    CHARGING,
    DISCHARGING,
    NOT_CHARGING,
    FULL
}
