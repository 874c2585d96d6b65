package unnamed;

/**
 * A task kept in a TaskRegistry, found by its Key.
 */
public class TaskEntry {
    public final Key key;

    public TaskEntry(Key key) {
        this.key = key;
    }

    public static class Key {
    }
}
