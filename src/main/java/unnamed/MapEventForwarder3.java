/*
 * Passes each event's map to the owner's handler, but only if that handler reports it can handle
 * the map. The handler is fetched again from the owner for the handle call.
 */
package unnamed;

import java.util.Map;

public final class MapEventForwarder3 implements EventListener2 {
    public final Dispatcher owner;

    public MapEventForwarder3(Dispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object object, Map map) {
        if (Dispatcher.getHandler(owner).canHandle(map)) {
            Dispatcher.getHandler(owner).handle(owner, map);
        }
    }
}
