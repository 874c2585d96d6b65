/*
 * Builds a readable text dump of a descriptor tree. Each write method appends "id=value,".
 * writeBundle writes the bundle's name, lets the bundle push its fields through this visitor,
 * trims the last character and then recurses into its children. Nested bundles appear in brackets
 * on new lines. toString returns the text built so far, and flush does nothing.
 */
package unnamed;

import java.util.Date;
import java.util.List;

/**
 * Metrics visitor that builds a text representation of the bundle.
 */
public final class ToStringVisitor implements ConfigWriter {
    /**
     * Initial capacity only; the builder grows past 10000 characters as needed.
     */
    public final StringBuilder buffer = new StringBuilder(10000);

    @Override
    public void writeByte(IdConfig.IntKeyed id, byte value) {
        buffer.append(id).append('=').append(value).append(',');
    }

    @Override
    public void writeInt(IdConfig.IntKeyed id, int value) {
        buffer.append(id).append('=').append(value).append(',');
    }

    @Override
    public void writeShort(IdConfig.IntKeyed id, short value) {
        buffer.append(id).append('=').append(value).append(',');
    }

    @Override
    public void writeFloat(IdConfig.IntKeyed id, float value) {
        buffer.append(id).append('=').append(value).append(',');
    }

    @Override
    public void writeLong(IdConfig.IntKeyed id, long timestamp) {
        // Unlike writeTimestamp, which appends the raw number, this formats the value as a Date.
        buffer.append(id).append('=').append(new Date(timestamp)).append(',');
    }

    @Override
    public void writeFlag(IdConfig.IntKeyed id, boolean value) {
        buffer.append(id).append('=').append(value).append(',');
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public void writeTimestamp(IdConfig.IntKeyed id, long timestamp) {
        buffer.append(id).append('=').append(timestamp).append(',');
    }

    @Override
    public void writeString(IdConfig.IntKeyed id, String data) {
        writeLabel(id, data);
    }

    @Override
    public void writeEnum(IdConfig.IntKeyed id, Enum<?> value) {
        buffer.append(id).append('=').append(value).append(',');
    }

    @Override
    public void writeUrl(IdConfig.IntKeyed id, String data) {
        // Calling toString on the data throws NullPointerException for a null URL, while
        // writeString appends "null".
        writeLabel(id, data.toString());
    }

    @Override
    public void writeBoolean(IdConfig.IntKeyed id, Boolean value) {
        buffer.append(id).append('=').append(value).append(',');
    }

    @Override
    public void writeLabel(IdConfig.IntKeyed id, String value) {
        buffer.append(id).append('=').append(value).append(',');
    }

    @Override
    public void writeName(IdConfig.IntKeyed id, String data) {
        writeLabel(id, data);
    }

    @Override
    public void writeTag(IdConfig.IntKeyed id, String data) {
        writeLabel(id, data);
    }

    @Override
    public String toString() {
        return buffer.toString();
    }

    @Override
    public void writeBundle(Descriptor<?> bundle) {
        assert bundle != null;
        buffer.append(bundle.getName()).append(" (");
        try {
            // Any exception from accept is swallowed (the assert only fires with assertions
            // enabled), and the output keeps whatever fields were already written.
            bundle.accept(this);
        } catch (Throwable exception) {
            // should never happen
            assert false;
        }
        // Drops the last character, which is the comma after the final field when the bundle wrote
        // any.
        buffer.setLength(buffer.length() - 1);

        if (bundle.hasChildren()) {
            buffer.append("\n[");
            List<?> children = bundle.getChildren();
            assert children != null;
            for (Object child : children) {
                writeBundle((Descriptor<?>) child);
                buffer.append(',').append('\n');
            }

            if (!children.isEmpty()) {
                // Removes the ",\n" after the last child. For example, bundle A with x=1 and child
                // B with y=2 becomes "A (x=1\n[B (y=2)])".
                buffer.setLength(buffer.length() - 2);
            }

            buffer.append("]");
        }

        buffer.append(")");
    }

    @Override
    public void flush() {
    }
}
