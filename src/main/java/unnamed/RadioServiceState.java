package unnamed;

/** ServiceState.getState() values, in platform order. */
public enum RadioServiceState {
    inService,
    outOfService,
    emergencyOnly,
    powerOff,
    unknown;

    public static RadioServiceState of(int state) {
        return state >= 0 && state < 4 ? values()[state] : unknown;
    }
}
