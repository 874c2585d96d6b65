/*
 * Builds one shared registry of record descriptors when the class loads. Each descriptor is
 * indexed by its name and optional alias, and the ones that are not hidden are also collected in
 * typeSet. The constructor registers a fixed list of default instances, and findByName looks them
 * up afterwards; the map has no locking.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class Registry implements IdConfig {
    public static final Registry INSTANCE = new Registry();
    public final Map<String, Descriptor<?>> byName = new HashMap<>();
    public final GrowableArray<Descriptor<?>> typeSet = GrowableArray.create(Descriptor.class);

    public Registry() {
        this.registerAll(SessionDescriptor.DEFAULT);
        this.registerAll(PermissionsInfo.EMPTY);
        this.registerAll(AccountRecord.DEFAULT_INSTANCE, AccountDetailDescriptor.DEFAULT);
        this.registerAll(DisabledEventRecord.DISABLED);
        this.registerAll(ServiceStateRecord.DEFAULT);
        this.registerAll(SimState.DEFAULT_INSTANCE);
        this.registerAll(NetworkDescriptor.DEFAULT);
        this.registerAll(CellInfo2.DEFAULT, CellDetailDescriptor.DEFAULT, LteCellInfo.DEFAULT_INSTANCE, WcdmaCellInfo.INSTANCE);
        this.registerAll(CellInfo3.UNKNOWN);
        this.registerAll(LinkDescriptor.DEFAULT);
        this.registerAll(UsageDescriptor.DEFAULT, UsageDetailDescriptor.DEFAULT);
        this.registerAll(CallEntry.EMPTY);
        this.registerAll(EventDescriptor.DEFAULT);
        this.registerAll(TrafficSample.EMPTY);
        this.registerAll(SensorRecord.DEFAULT);
        this.registerAll(BatteryInfo.DEFAULT);
        this.registerAll(StatusDescriptor.DEFAULT);
        this.registerAll(SimEvent.EMPTY);
        this.registerAll(ThroughputEvent.EMPTY);
    }

    public static Registry getInstance() {
        return INSTANCE;
    }

    public Descriptor<?> findByName(final String name) {
        return this.byName.get(name);
    }

    /**
     * The validity and duplicate-name checks are asserts, so they run only when assertions are
     * enabled; otherwise a repeated name replaces the earlier entry.
     */
    public void registerAll(final Descriptor<?>... descs) {
        assert descs != null;
        for (Descriptor<?> desc : descs) {
            assert desc.isValid();
            assert !this.byName.containsKey(desc.getName());
            this.byName.put(desc.getName(), desc);
            if (desc.getAlias() != null) {
                this.byName.put(desc.getAlias(), desc);
            }
            // Hidden descriptors can still be found by name but are left out of typeSet.
            if (!desc.isHidden()) {
                this.typeSet.add(desc);
            }
        }
    }
}
