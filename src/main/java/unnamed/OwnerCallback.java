package unnamed;

import java.util.Map;

public final class OwnerCallback implements EventListener2 {
    public final CallbackOwner owner;

    public OwnerCallback(CallbackOwner parent) {
        this.owner = parent;
    }

    // Passes the event parameters on to the owner's delegate.
    @Override
    public final void onEvent(Object obj, Map map) {
        // The event source object is ignored. Only the parameter map is passed on.
        CallbackOwner.getDelegate(this.owner).handleParams(map);
    }
}
