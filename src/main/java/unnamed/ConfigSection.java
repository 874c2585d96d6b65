package unnamed;

/**
 * A top-level section record built with a reader only.
 */
public abstract class ConfigSection extends ServiceStateRecord.Record<ServiceStateRecord.Record<?>> {
    public ConfigSection(DataReader reader) {
        super(reader);
    }
}
