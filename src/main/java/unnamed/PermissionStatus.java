package unnamed;

public enum PermissionStatus {
    UNKNOWN,
    GRANTED,
    DENIED
}
