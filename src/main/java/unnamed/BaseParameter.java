package unnamed;

/** A config value that also gives itself as a boxed value. */
public abstract class BaseParameter extends ConfigKey {
    public abstract Object getValue();
}
