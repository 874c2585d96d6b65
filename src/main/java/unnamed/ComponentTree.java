package unnamed;

import java.util.List;

/**
 * Tree node holding the lists it was given, not copies, so later changes to them are visible here.
 */
public class ComponentTree {

    public final List<sa> sources;
    public final List<ComponentTree> children;
    public final List<ModelStore> consumers;


    public ComponentTree(List<sa> sources,
                List<ComponentTree> children, List<ModelStore> consumers) {
        this.sources = sources;
        this.children = children;
        this.consumers = consumers;
    }

    public List<ComponentTree> getChildren() {
        return children;
    }

    public List<sa> getSources() {
        return sources;
    }

    public List<ModelStore> getConsumers() {
        return consumers;
    }

}
