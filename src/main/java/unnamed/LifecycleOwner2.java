/*
 * Marks a type that hands out its Lifecycle2 through getLifecycle.
 */
package unnamed;

public interface LifecycleOwner2 {
    Lifecycle2 getLifecycle();
}
