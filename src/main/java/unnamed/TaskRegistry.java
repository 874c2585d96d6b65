/*
 * Registry of task entries that supports registering, unregistering and lookup by key.
 */
package unnamed;

public interface TaskRegistry {
    void register(TaskEntry task);

    void unregister(TaskEntry task);

    TaskEntry lookup(TaskEntry.Key key);
}
