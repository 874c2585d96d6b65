/*
 * Node of a tree that keeps the given lists of fragments, child nodes and view model stores, and
 * returns those same lists from its getters.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.fragment.app.Fragment;
import java.util.List;

public class ComponentTree {

    public final List<Fragment> sources;
    public final List<ComponentTree> children;
    public final List<ViewModelStore> consumers;


    public ComponentTree(List<Fragment> sources,
                List<ComponentTree> children, List<ViewModelStore> consumers) {
        this.sources = sources;
        this.children = children;
        this.consumers = consumers;
    }

    public List<ComponentTree> getChildren() {
        return children;
    }

    public List<Fragment> getSources() {
        return sources;
    }

    public List<ViewModelStore> getConsumers() {
        return consumers;
    }

}
