/*
 * Adds to SqlStatementBase an insert run that returns a long and an update/delete run that returns
 * an int.
 */
package unnamed;

public interface SqlStatement extends SqlStatementBase {
    long executeInsert();

    int executeUpdateDelete();
}
