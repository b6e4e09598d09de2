/*
 * Opens database sessions by path and reports whether a connection exists.
 */
package app.sql;

public interface SqlDriver {
	SqlSession open(String path);

	boolean isConnected();
}
