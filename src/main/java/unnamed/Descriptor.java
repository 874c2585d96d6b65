package unnamed;

import java.util.List;

/**
 * Base of every record kind of the .nq2 files: a name (and short alias), its fields written to a
 * ConfigWriter, a copy read back from a DataReader, and optional child records.
 */
public abstract class Descriptor<E> {
    public static int lastId;
    public final int id = ++lastId;
    public int index = -1;

    public Descriptor(DataReader reader) {
    }

    public abstract String getName();

    public abstract void writeTo(ConfigWriter writer) throws EventException.WriteException;

    public abstract Descriptor<E> fromReader(DataReader reader) throws EventException.ReadException;

    public String getAlias() {
        return null;
    }

    public String getTableName() {
        return getName();
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isValid() {
        return getName() != null;
    }

    public boolean isTopLevel() {
        return false;
    }

    public boolean isCacheable() {
        return false;
    }

    public boolean isLte() {
        return false;
    }

    public boolean isTypeSupported() {
        return true;
    }

    public boolean hasChildren() {
        return false;
    }

    public List<E> getChildren() {
        return null;
    }

    public int getId() {
        return id;
    }

    /** Marks the position of this record in its list and returns it. */
    @SuppressWarnings("unchecked")
    public <T extends Descriptor<?>> T withIndex(int index) {
        this.index = index;
        return (T) this;
    }

    public void accept(ConfigWriter writer) throws EventException.WriteException {
        writeTo(writer);
    }

    /** A record kind that only has a name. */
    public static Descriptor<Descriptor<?>> named(final String name) {
        return new Descriptor<Descriptor<?>>(null) {
            public String getName() {
                return name;
            }

            public void writeTo(ConfigWriter writer) {
            }

            public Descriptor<Descriptor<?>> fromReader(DataReader reader) {
                return this;
            }
        };
    }
}
