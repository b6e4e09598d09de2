/*
 * Each query helper prepares the SQL on the connection, binds the arguments through bind, steps
 * through the rows and closes the statement in finally, so the statement is also closed when
 * binding or a row reader throws. list collects every row, first reads one, count reads column 0
 * and execute steps once. countsPerCategory and categories are list with fixed row readers, and
 * readCategory picks the Category subclass from the LIVE, VOD or SERIES constant.
 */
package app.data.db;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.obletix.data.models.stream.Category;
import com.obletix.data.models.stream.StreamsCountForCategory;
import com.obletix.data.models.stream.live.LiveCategory;
import com.obletix.data.models.stream.series.SeriesCategory;
import com.obletix.data.models.stream.vod.VodCategory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The statement steps the DAOs share: bind the arguments, step, read rows, close.
 */
public final class DaoStatements {
    /**
     * Type codes for readCategory and categories; any value other than LIVE or VOD gives a
     * SeriesCategory.
     */
    public static final int LIVE = 0;
    public static final int VOD = 1;
    public static final int SERIES = 2;

    private DaoStatements() {
    }

    /** Binds the arguments from index 1: numbers as integers, anything else as text. */
    public static void bind(SQLiteStatement statement, Object... args) {
        // Example: bind(st, 7, "abc") binds 7 as a long at index 1 and "abc" as text at index 2; a
        // null argument is bound as the text "null", and a Double 2.5 is bound as 2 through
        // longValue.
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Number) {
                statement.bindLong(i + 1, ((Number) args[i]).longValue());
            } else {
                statement.bindText(i + 1, String.valueOf(args[i]));
            }
        }
    }

    public static <T> List<T> list(SQLiteConnection connection, String sql, Function1<SQLiteStatement, ? extends T> reader, Object... args) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            bind(statement, args);
            ArrayList<T> result = new ArrayList<>();
            // The reader runs once for each row while step returns true, so no matching row gives
            // an empty list, never null.
            while (statement.step()) {
                result.add(reader.invoke(statement));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /** The first row, or null when nothing matches. */
    public static <T> T first(SQLiteConnection connection, String sql, Function1<SQLiteStatement, ? extends T> reader, Object... args) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            bind(statement, args);
            return statement.step() ? reader.invoke(statement) : null;
        } finally {
            statement.close();
        }
    }

    /** The first column of the first row as an int (a COUNT), 0 without a row. */
    public static int count(SQLiteConnection connection, String sql, Object... args) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            bind(statement, args);
            // The long is cast to int, so a value beyond the int range wraps.
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    /** Runs a statement that returns no rows. */
    public static Unit execute(SQLiteConnection connection, String sql, Object... args) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            bind(statement, args);
            // A single step runs the statement; its boolean result is not needed here.
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /** Rows of "SELECT catId as categoryId, COUNT(id) as streamsCount ... GROUP BY catId". */
    public static List<StreamsCountForCategory> countsPerCategory(SQLiteConnection connection, String sql, int playlistId) {
        return list(connection, sql, statement -> new StreamsCountForCategory(
                statement.isNull(0) ? null : statement.getText(0), (int) statement.getLong(1)), playlistId);
    }

    /** Reads a category row of the live, VOD or series table. */
    public static Category readCategory(SQLiteStatement statement, int type) {
        // Columns are found by name on every row, and getColumnIndexOrThrow throws when one of
        // them is missing from the query.
        int id = (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id"));
        String categoryId = statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categoryId"));
        String name = statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name"));
        int parentId = (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parentId"));
        Category category = type == LIVE ? new LiveCategory(id, categoryId, name, parentId)
                : type == VOD ? new VodCategory(id, categoryId, name, parentId)
                : new SeriesCategory(id, categoryId, name, parentId);
        category.setPlaylistId((int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playlistId")));
        category.setStreamsCount((int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "streamsCount")));
        return category;
    }

    public static <T> List<T> categories(SQLiteConnection connection, String sql, int playlistId, int type) {
        // The cast is unchecked: the caller's T has to match the subclass that type selects.
        return list(connection, sql, statement -> (T) readCategory(statement, type), playlistId);
    }
}
