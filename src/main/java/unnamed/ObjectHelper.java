package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ObjectHelper {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    public static Description describe(Object object) {
        return new Description(object.getClass().getSimpleName());
    }

    /** Builds "Name{a=1, b=x}". */
    public static final class Description {
        public final StringBuilder text;
        public String separator = "";

        public Description(String name) {
            text = new StringBuilder(name).append('{');
        }

        public Description add(String name, Object value) {
            text.append(separator).append(name).append('=').append(value);
            separator = ", ";
            return this;
        }

        @Override
        public String toString() {
            return text + "}";
        }
    }
}
