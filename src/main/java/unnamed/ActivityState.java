package unnamed;

/** Device activity reported by the activity service: still or moving, and how. */
public enum ActivityState {
    unknown,
    still,
    walking,
    running,
    bicycle,
    vehicle
}
