/*
 * A callback that releases the holder attached to each handled event, if there is one; the
 * constructor does not keep its argument.
 */
package unnamed;

@SuppressWarnings("unused")
public final class ResultHandler implements ResultCallback2 {

    public ResultHandler(ResultSource api) {
    }

    @Override
    public final void handle(EventData eventData) {
        if (eventData.holder != null) {
            eventData.holder.release();
        }
    }
}
