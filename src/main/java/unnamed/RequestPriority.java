/*
 * Four request priority levels, in ordinal order from LOW to IMMEDIATE.
 */
package unnamed;

public enum RequestPriority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE;
}
