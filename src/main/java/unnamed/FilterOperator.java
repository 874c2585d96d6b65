package unnamed;

/** A comparison of a column with query arguments ("?"), as QueryFilter writes it. */
public enum FilterOperator {
    equal("=?"),
    less("<?"),
    lessEq("<=?"),
    greaterEq(">=?"),
    between(" between ? and ?");

    public final String sql;

    FilterOperator(String sql) { this.sql = sql; }
}
