/*
 * Config key holding a double value, with read, write and is-set operations.
 */
package unnamed;

public abstract class DoublePreference extends ConfigKey {

    public abstract double getValue();

    public abstract boolean isSet();

    public abstract void setValue(double value);
}
