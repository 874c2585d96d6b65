/*
 * Builds SQL text in StringBuilders that callers can extend. The select form lists every column of
 * a CursorRecord and the delete form targets its table. An optional QueryFilter then appends its
 * clause after a newline.
 */
package unnamed;

public final class QueryBuilder 
{
    public static final StringBuilder buildSelect(CursorRecord table)
    {
        return buildSelectWith(table, null);
    }

    public static final StringBuilder buildSelectWith(CursorRecord table, QueryFilter filter)
    {
        StringBuilder sb = new StringBuilder(1000);
        sb.append("select ");
        for (NamedSource f : table.getColumnList())
            sb.append(f.name()).append(',');
        // Drops the trailing comma, so "select a,b," becomes "select a,b".
        sb.setLength(sb.length() - 1);
        sb.append("\n from ").append(table.getTableName());
        sb.append('\n');
        if (filter != null)
            filter.appendTo(sb);
        return sb;
    }

    public static final StringBuilder buildDelete(CursorRecord table, QueryFilter filter)
    {
        StringBuilder sb = new StringBuilder(1000);
        sb.append("delete from ").append(table.getTableName());
        sb.append('\n');
        if (filter != null)
            filter.appendTo(sb);
        return sb;
    }

    public static final StringBuilder appendOrderBy(StringBuilder sb, NamedSource<?>... fields)
    {
        sb.append(" order by ");
        for (NamedSource<?> f : fields)
            sb.append(f).append(" desc,");
        sb.setLength(sb.length() - 1);
        return sb;
    }
}
