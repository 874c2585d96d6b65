package unnamed;

/**
 * A leaf record built with a reader only.
 */
public abstract class EventRecord extends ServiceStateRecord.Record<ServiceStateRecord.Record<?>> {
    public EventRecord(DataReader reader) {
        super(reader);
    }
}
