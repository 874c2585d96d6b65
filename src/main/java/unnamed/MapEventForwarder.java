/*
 * Passes each event's map, together with the owner, to the handler fetched for the owner on every
 * call; the event object is ignored.
 */
package unnamed;

import java.util.Map;

public final class MapEventForwarder implements EventListener2 {
    public final MapEventSource owner;

    public MapEventForwarder(MapEventSource owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj, Map map) {
        MapEventSource.getHandler(this.owner).handleEvent(this.owner, map);
    }
}
