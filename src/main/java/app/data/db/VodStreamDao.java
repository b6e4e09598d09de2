/*
 * Reads and writes VOD streams and their categories in the Room database. Every row read is mapped
 * to a VodStream by readVodStream, which looks columns up by name. Filtered lists are built by
 * StreamDatabases.buildStreamQuery and run blocking. The other reads run through
 * DBUtil.performSuspending as read-only calls outside a transaction, and the writes run as
 * writable calls inside one. Batch inserts go through StreamWriteAction, which picks
 * categoryInsert or streamInsert by its branch number.
 */
package app.data.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;
import com.obletix.data.models.stream.vod.VodStream;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class VodStreamDao implements VodStreamSource {
    public final RoomDatabase database;
    public final StreamInsertAdapter categoryInsert;
    public final StreamInsertAdapter streamInsert;

    public VodStreamDao(RoomDatabase database) {
        this.database = database;
        // The numbers pick the statement each adapter builds; the write action relies on
        // categoryInsert for branch 0 and streamInsert otherwise.
        this.categoryInsert = new StreamInsertAdapter(6);
        this.streamInsert = new StreamInsertAdapter(7);
    }

    /**
     * Columns are found by name, so a query that selects only some of them still maps. A missing
     * column yields 0, false or null, except directSource and name, which throw
     * IllegalStateException because the VodStream constructor needs them.
     */
    public static final VodStream readVodStream(SQLiteStatement statement) {
        boolean isAdult = false;
        int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
        int playlistIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "playlistId");
        int isAdultIndex = SQLiteStatementUtil.getColumnIndex(statement, "isAdult");
        int containerExtensionIndex = SQLiteStatementUtil.getColumnIndex(statement, "containerExtension");
        int directSourceIndex = SQLiteStatementUtil.getColumnIndex(statement, "directSource");
        int isWatchedIndex = SQLiteStatementUtil.getColumnIndex(statement, "isWatched");
        int nameIndex = SQLiteStatementUtil.getColumnIndex(statement, "name");
        int addedIndex = SQLiteStatementUtil.getColumnIndex(statement, "added");
        int catIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "catId");
        int iconIndex = SQLiteStatementUtil.getColumnIndex(statement, "icon");
        int isFavoriteIndex = SQLiteStatementUtil.getColumnIndex(statement, "isFavorite");
        int isLockedIndex = SQLiteStatementUtil.getColumnIndex(statement, "isLocked");
        int isHiddenIndex = SQLiteStatementUtil.getColumnIndex(statement, "isHidden");
        int lastStopPositionIndex = SQLiteStatementUtil.getColumnIndex(statement, "lastStopPosition");
        long id = idIndex != -1 ? statement.getLong(idIndex) : 0;
        // playlistId is read as a long and narrowed to int, so values outside the int range wrap.
        int playlistId = playlistIdIndex != -1 ? (int)statement.getLong(playlistIdIndex) : 0;
        if (isAdultIndex == -1) isAdult = false;
        else isAdult = (int)statement.getLong(isAdultIndex) != 0 ? true: false;

        String icon = null;
        // Nullable text becomes null both when the column is missing from the result and when the
        // stored value is NULL.
        String containerExtension = containerExtensionIndex == -1 || statement.isNull(containerExtensionIndex) ? null : statement.getText(containerExtensionIndex);
        if (directSourceIndex == -1) throw new IllegalStateException("Missing column 'directSource' for a NON-NULL value, column not found in result.");
        String directSource = statement.getText(directSourceIndex);
        if (nameIndex == -1) throw new IllegalStateException("Missing column 'name' for a NON-NULL value, column not found in result.");

        String name = statement.getText(nameIndex);
        String added = addedIndex == -1 || statement.isNull(addedIndex) ? null : statement.getText(addedIndex);
        String catId = catIdIndex == -1 || statement.isNull(catIdIndex) ? null : statement.getText(catIdIndex);
        if (iconIndex != -1 && !statement.isNull(iconIndex)) {
            icon = statement.getText(iconIndex);
        }
        VodStream vodStream = new VodStream(id, name, added, catId, icon, playlistId, isAdult, containerExtension, directSource);
        // The flags and the resume position are applied through setters after construction, and
        // only for columns present in the result.
        if (isWatchedIndex != -1) {
            vodStream.setWatched((int)statement.getLong(isWatchedIndex) != 0);
        }
        if (isFavoriteIndex != -1) {
            vodStream.setFavorite((int)statement.getLong(isFavoriteIndex) != 0);
        }
        if (isLockedIndex != -1) {
            vodStream.setLocked((int)statement.getLong(isLockedIndex) != 0);
        }
        if (isHiddenIndex != -1) {
            vodStream.setHidden((int)statement.getLong(isHiddenIndex) != 0);
        }
        if (lastStopPositionIndex != -1) {
            vodStream.setLastStopPosition(statement.getLong(lastStopPositionIndex));
        }
        return vodStream;
    }

    @Override
    public final List getVodStreams(int playlistId, Map filters, String catId) {
        // buildStreamQuery supplies the SQL and the playlist-id argument. Copying it into a
        // RoomSQLiteQuery yields the SQL text and the raw query that are handed to QueryBlock.
        SimpleSQLiteQuery query = StreamDatabases.buildStreamQuery("vod", playlistId, filters, catId);
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.copyFrom(query);
        String sql = roomQuery.getSql();
        RoomRawQuery callable = roomQuery.toRoomRawQuery();
        QueryBlock block = new QueryBlock(sql, callable, this, 2);
        // performBlocking, read-only and with no transaction, waits on the calling thread until
        // the list is built.
        return (List) DBUtil.performBlocking(this.database, true, false, block);
    }

    @Override
    public final Object insertVodStream(VodStream stream, Continuation continuation) {
        // The single-item insert uses streamInsert, the same adapter as the list insert.
        Function1<SQLiteConnection, Unit> action = connection -> {
            streamInsert.insert(connection, stream);
            return Unit.INSTANCE;
        };
        Object res = DBUtil.performSuspending(this.database, false, true, action, continuation);
        // When the write suspends, the marker is passed back so the caller suspends too; otherwise
        // the call ends with Unit.
        if (res == CoroutineSingletons.COROUTINE_SUSPENDED) return res;
        return Unit.INSTANCE;
    }

    @Override
    public final List queryVod(int playlistId, Map columnMap, String categoryId) {
        return getVodStreams(playlistId, columnMap, categoryId);
    }

    @Override
    public final List getStreamsByFlags(int playlistId, Map columnMap) {
        // Passing null drops the category filter, so only the playlist and flag conditions apply.
        return getVodStreams(playlistId, columnMap, null);
    }

    @Override
    public final Object getVodStreams(int playlistId, Continuation $completion) {
        // Lists streams that were started but not finished: those with a nonzero resume position
        // that are not marked watched.
        return DBUtil.performSuspending(database, true, false, connection -> DaoStatements.list(connection,
                "SELECT * FROM vod_streams WHERE lastStopPosition != 0 AND playlistId=? AND isWatched = 0",
                VodStreamDao::readVodStream, playlistId), $completion);
    }

    @Override
    public final Object getVodStream(long id, int playlistId, Continuation $completion) {
        return DBUtil.performSuspending(database, true, false, connection -> DaoStatements.first(connection,
                "SELECT * FROM vod_streams WHERE id=? AND playlistId=?", VodStreamDao::readVodStream, id, playlistId), $completion);
    }

    @Override
    public final Object search(int playlistId, String query, Continuation $completion) {
        // Wrapping the query in % wildcards matches it anywhere in the name. Any % or _ inside the
        // query also acts as a wildcard, and SQLite's LIKE ignores case for ASCII letters by
        // default.
        return DBUtil.performSuspending(database, true, false, connection -> DaoStatements.list(connection,
                "SELECT * FROM vod_streams WHERE playlistId=? AND name LIKE '%' || ? || '%'",
                VodStreamDao::readVodStream, playlistId, query), $completion);
    }

    @Override
    public final Object getCategories(int playlistId, Continuation $completion) {
        return DBUtil.performSuspending(database, true, false, connection -> DaoStatements.categories(connection,
                "SELECT * FROM vod_categories AS vc WHERE playlistId=?", playlistId, DaoStatements.VOD), $completion);
    }

    @Override
    public final Object countFavorites(int playlistId, Continuation $completion) {
        // Counts only rows with isFavorite=1, although readVodStream treats any nonzero value as
        // favorite.
        return DBUtil.performSuspending(database, true, false, connection -> DaoStatements.count(connection,
                "SELECT COUNT(id) FROM vod_streams WHERE isFavorite=1 AND playlistId=?", playlistId), $completion);
    }

    @Override
    public final Object getStreamsCountForCategories(int playlistId, Continuation $completion) {
        // Streams with a NULL catId fall into one shared group, reported with a null categoryId.
        return DBUtil.performSuspending(database, true, false, connection -> DaoStatements.countsPerCategory(connection,
                "SELECT catId as categoryId, COUNT(id) as streamsCount FROM vod_streams WHERE playlistId=? GROUP BY catId", playlistId), $completion);
    }

    @Override
    public final Object insertVodStream(List streams, Continuation $completion) {
        // Branch 1 makes StreamWriteAction use streamInsert, and the whole list is written in one
        // transaction.
        return DBUtil.performSuspending(database, false, true, new StreamWriteAction(this, streams, 1), $completion);
    }

    @Override
    public final Object updateStreams(List streams, Continuation $completion) {
        // An update runs the same insert statement, so both behave the same on existing rows.
        return insertVodStream(streams, $completion);
    }

    @Override
    public final Object insertCategories(List categories, Continuation $completion) {
        // Branch 0 selects categoryInsert, and the list is written in one transaction.
        return DBUtil.performSuspending(database, false, true, new StreamWriteAction(this, categories, 0), $completion);
    }

    @Override
    public final Object updateCategories(List categories, Continuation $completion) {
        return insertCategories(categories, $completion);
    }

    @Override
    public final Object deleteCategories(int playlistId, Continuation $completion) {
        // Removes only this playlist's categories; its streams stay until deleteStreams runs.
        return DBUtil.performSuspending(database, false, true, connection -> DaoStatements.execute(connection,
                "DELETE FROM vod_categories WHERE playlistId=?", playlistId), $completion);
    }

    @Override
    public final Object deleteStreams(int playlistId, Continuation $completion) {
        // Removes only this playlist's rows from vod_streams and leaves its categories for
        // deleteCategories.
        return DBUtil.performSuspending(database, false, true, connection -> DaoStatements.execute(connection,
                "DELETE FROM vod_streams WHERE playlistId=?", playlistId), $completion);
    }
}
