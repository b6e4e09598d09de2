/*
 * A database connection that runs SQL as cursors and reports whether it is open.
 */
package app.sql;

public interface SqlSession extends AutoCloseable {
	SqlRowCursor query(String sql);

	boolean isOpen();
}
