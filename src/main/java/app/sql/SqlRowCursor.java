/*
 * A prepared statement combined with a result cursor: values are bound by parameter index, rows
 * are stepped with moveToNext, columns are read by index, and reset lets the statement run again.
 * It is AutoCloseable, so it can be used in try-with-resources.
 */
package app.sql;

public interface SqlRowCursor extends AutoCloseable {
	int getColumnCount();

	String getColumnName(int index);

	void bindDouble(int index, double value);

	void bindLong(int index, long value);

	void bindText(int index, String value);

	void bindBlob(int index, byte[] value);

	void bindNull(int index);

	boolean moveToNext();

	boolean isNull(int index);

	String getString(int index);

	long getLong(int index);

	boolean isAfterLast();

	void reset();
}
