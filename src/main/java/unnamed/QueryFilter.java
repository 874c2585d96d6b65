package unnamed;

/** The where clause of a query: column conditions joined by "and"; the values are arguments. */
public final class QueryFilter {
    public final StringBuilder conditions = new StringBuilder();

    public QueryFilter() {
    }

    public QueryFilter(NamedSource<?> column, FilterOperator op) {
        add(column, op);
    }

    public QueryFilter add(NamedSource<?> column, FilterOperator op) {
        conditions.append(conditions.length() == 0 ? " where " : " and ").append(column.name()).append(op.sql);
        return this;
    }

    public void appendTo(StringBuilder sb) {
        sb.append(conditions);
    }
}
