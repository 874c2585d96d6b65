/*
 * Holds one extension field in either of two forms: a list of raw tag-and-bytes entries, or a
 * decoded value once addEntry has parsed one. Sizing and writing use the decoded value when it is
 * set and otherwise replay the raw entries, so both paths must produce the same bytes. equals
 * compares decoded values or raw lists when both sides are in the same form, and otherwise
 * compares serialized bytes. hashCode always hashes the serialized bytes.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * An extension field that is held either as raw unknown-field entries or as a decoded value.
 */
public final class LazyField implements Cloneable {

    /**
     * Descriptor that sizes, writes and parses the value. It must be set whenever value is
     * non-null, because sizing reads its packed flag.
     */
    public ExtensionDescriptor<?, ?> type;
    /**
     * Decoded value, either a single object or an array. It is null while the field is still in
     * raw form.
     */
    public Object value;
    /**
     * Raw entries in arrival order. addEntry sets this to null once it decodes, and it tests for
     * null to tell the two states apart.
     */
    public List<UnknownField> entries = new ArrayList<UnknownField>();

    /**
     * Serializes this field into a new byte array.
     */
    public final byte[] toByteArray() throws ProtoException {
        // The buffer is sized exactly by computeSize, so writeTo must emit the byte count that
        // computeSize reports.
        byte[] result = new byte[computeSize()];
        CodedOutputStream output = CodedOutputStream.newInstance(result);
        writeTo(output);
        return result;
    }

    /**
     * Computes the serialized size, using {@link #value} if it exists.
     */
    public final int computeSize() {
        int size = 0;
        if (value != null) {
            ExtensionDescriptor<?, ?> type = this.type;
            // With a packed descriptor the value is treated as an array. Each non-null element is
            // sized on its own, and null slots add nothing.
            if (type.packed) {
                for (int i = 0, length = Array.getLength(value); i < length; i++) {
                    if (Array.get(value, i) != null) {
                        size += type.computeSize(Array.get(value, i));
                    }
                }
            } else {
                size += type.computeSize(value);
            }
        } else {
            for (UnknownField element : entries) {
                // Each raw entry costs its tag as a varint plus its stored bytes. For example, tag
                // 10 takes one byte, so an entry holding 4 bytes counts as 5.
                size += CodedOutputStream.computeVarintSize(element.tag)
                        + element.bytes.length;
            }
        }
        return size;
    }

    /**
     * Writes this field to the given output, using {@link #value} if it exists.
     */
    public final void writeTo(CodedOutputStream output) throws ProtoException {
        if (value != null) {
            ExtensionDescriptor<?, ?> type = this.type;
            // Uses the same null-skipping rule as computeSize, so the written length matches the
            // computed size.
            if (type.packed) {
                for (int i = 0, length = Array.getLength(value); i < length; i++) {
                    Object element = Array.get(value, i);
                    if (element != null) {
                        type.writeTo(element, output);
                    }
                }
            } else {
                type.writeTo(value, output);
            }
        } else {
            // Raw entries are copied out unchanged, tag first, in the order they were added.
            for (UnknownField element : entries) {
                output.writeTag(element.tag);
                output.writeRawBytes(element.bytes);
            }
        }
    }

    @Override
    public final Object clone() {
        return copy();
    }

    /**
     * Adds another entry.
     */
    public final void addEntry(UnknownField entry) {
        try {
            // While the field is raw, new entries are only queued. Parsing happens only after the
            // field is already decoded.
            if (entries != null) {
                entries.add(entry);
                return;
            }

            Object parsed;
            // A decoded single message is merged with the new entry's message rather than replaced
            // by it.
            if (value instanceof MessageLite) {
                CodedInputStream input = CodedInputStream.newInstance(entry.bytes, 0, entry.bytes.length);
                // The entry's bytes start with a varint length. For example, 6 bytes with a
                // leading length of 5 pass, since 5 equals 6 minus the one-byte prefix.
                final int length = input.readVarint32();
                // The entry must hold exactly one length-prefixed message.
                if (length != entry.bytes.length - CodedOutputStream.computeVarintSize(length)) {
                    throw ProtoParseException.lengthMismatch();
                }
                parsed = ((MessageLite) value).mergeFrom(input);
            } else if (value instanceof MessageLite[]) {
                // For repeated messages the entry is parsed into an array and appended after the
                // existing elements, so arrival order is kept. For example, 2 existing elements
                // plus 1 parsed element give a 3-element array.
                MessageLite[] parsedArray = (MessageLite[]) type.parseValues(Collections.singletonList(entry));

                MessageLite[] values = (MessageLite[]) value;
                parsed = Arrays.copyOf(values, values.length + parsedArray.length);
                System.arraycopy(parsedArray, 0, parsed, values.length, parsedArray.length);
            } else {
                // Any other value is replaced by the entry's parsed value rather than combined
                // with it.
                List<UnknownField> singletonList = Collections.singletonList(entry);
                parsed = type.parseValues(singletonList);
            }

            type = type;
            value = parsed;
            // Nulling entries marks the field as decoded, so later calls take the parsing path.
            entries = null;
        } catch (Throwable throwable) {
            // Any failure, including checked parse errors, propagates unchanged and is not
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Creates a deep copy of this field.
     */
    public final LazyField copy() {

        LazyField clone = new LazyField();
        try {
            clone.type = type;

            // The copy keeps the same form: a decoded original gives a decoded copy, and a raw
            // original gives a new list holding the same entry objects.
            if (entries == null) {
                clone.entries = null;
            } else {
                clone.entries.addAll(entries);
            }
            if (value != null) {
                if (value instanceof MessageLite) {
                    clone.value = ((MessageLite) value).clone();
                } else if (value instanceof byte[]) {
                    clone.value = ((byte[]) value).clone();
                } else if (value instanceof byte[][]) {
                    byte[][] other = (byte[][]) value;
                    byte[][] clonedValue = new byte[other.length][];
                    clone.value = clonedValue;
                    for (int i = 0; i < other.length; i++) {
                        // Each inner byte array is cloned separately, since cloning only the outer
                        // array would leave the inner arrays shared.
                        clonedValue[i] = other[i].clone();
                    }
                } else if (value instanceof boolean[]) {
                    clone.value = ((boolean[]) value).clone();
                } else if (value instanceof int[]) {
                    clone.value = ((int[]) value).clone();
                } else if (value instanceof long[]) {
                    clone.value = ((long[]) value).clone();
                } else if (value instanceof float[]) {
                    clone.value = ((float[]) value).clone();
                } else if (value instanceof double[]) {
                    clone.value = ((double[]) value).clone();
                } else if (value instanceof MessageLite[]) {
                    MessageLite[] other = (MessageLite[]) value;
                    MessageLite[] clonedValue = new MessageLite[other.length];
                    clone.value = clonedValue;
                    for (int i = 0; i < other.length; i++) {
                        clonedValue[i] = (MessageLite) other[i].clone();
                    }
                }
            }

        } catch (CloneNotSupportedException e) {
            // Reached only if a message refuses to be cloned, which is treated as impossible.
            throw new AssertionError(e);
        }
        return clone;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LazyField)) {
            return false;
        }

        LazyField other = (LazyField) o;
        // When both sides are decoded, different descriptors make them unequal even if their bytes
        // would match.
        if (value != null && other.value != null) {
            if (type != other.type) {
                return false;
            }
            // Non-array values use their own equals. Arrays need the Arrays.equals overload for
            // their primitive type, or deepEquals for object arrays such as byte[][] or message
            // arrays.
            if (!type.componentType.isArray()) {
                return value.equals(other.value);
            } else if (value instanceof byte[]) {
                return Arrays.equals((byte[]) value, (byte[]) other.value);
            } else if (value instanceof int[]) {
                return Arrays.equals((int[]) value, (int[]) other.value);
            } else if (value instanceof long[]) {
                return Arrays.equals((long[]) value, (long[]) other.value);
            } else if (value instanceof float[]) {
                return Arrays.equals((float[]) value, (float[]) other.value);
            } else if (value instanceof double[]) {
                return Arrays.equals((double[]) value, (double[]) other.value);
            } else if (value instanceof boolean[]) {
                return Arrays.equals((boolean[]) value, (boolean[]) other.value);
            } else {
                return Arrays.deepEquals((Object[]) value, (Object[]) other.value);
            }
        }

        // When both sides are still raw, the entry lists are compared in order, which relies on
        // UnknownField equality.
        if (entries != null && other.entries != null) {
            return entries.equals(other.entries);
        }

        // Mixed forms are compared by serialized bytes, which re-encodes the decoded side.
        try {
            return Arrays.equals(toByteArray(), other.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final int hashCode() {
        int hashCode;
        try {
            hashCode = Arrays.hashCode(toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The hash of the bytes is offset by the constant 17 * 31 = 527.
        return 17 * 31 + hashCode;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred type T lets a checked Throwable escape undeclared. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and it is
        // never actually produced.
        throw (T) thrown;
    }
}
