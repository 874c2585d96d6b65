package unnamed;

/**
 * A network provider of a country as offered in the rating forms: for everyone (all) or for
 * private customers only (priv).
 */
public final class Operator extends OperatorInfo {
    public enum Kind {
        all,
        priv
    }

    public final Country country;
    public final Kind kind;

    public Operator(Country country, String name, Kind kind) {
        super(0, 0, name);
        this.country = country;
        this.kind = kind;
    }

    public boolean isAll() {
        return kind == Kind.all;
    }

    /** Private customers get every provider that offers to them, including those for all. */
    public boolean isPrivate() {
        return kind == Kind.priv || kind == Kind.all;
    }
}
