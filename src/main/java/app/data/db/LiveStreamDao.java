/*
 * Reads and writes live streams and live categories through Room, with every query, count and
 * delete scoped by playlist id. Stream lists come from SQL built by StreamDatabases and run as
 * QueryBlock kind 0, which maps each row with readLiveStream. Categories and counts are read by
 * lambdas that run fixed SQL through DaoStatements. Writes go through the two StreamInsertAdapter
 * fields, directly or via InsertBlock, inside a writable transaction opened by DBUtil, and several
 * update and alias methods only forward to another method here.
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
import com.obletix.data.models.stream.live.LiveStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;

public final class LiveStreamDao implements StreamDao {
    public final RoomDatabase database;

    /**
     * Kind 0 adapter, so it writes LiveCategory rows into live_categories; InsertBlock with kind 1
     * uses it.
     */
    public final StreamInsertAdapter categoryInsert;
    /**
     * Kind 1 adapter writing LiveStream rows into live_streams; used by insertStream and by
     * InsertBlock with kind 0.
     */
    public final StreamInsertAdapter streamInsert;
    public LiveStreamDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.categoryInsert = new StreamInsertAdapter(0);
        this.streamInsert = new StreamInsertAdapter(1);
    }

    /**
     * Maps the current row of a stepped statement to a LiveStream, looking up each column by name
     * so a result holding only some columns still maps. An absent column has index -1: id,
     * playlistId and num then become 0, nullable columns become null, and flag or position columns
     * keep whatever the constructor set. Only directSource and name are required; if either is
     * absent it throws IllegalStateException.
     */
    public static LiveStream readLiveStream(SQLiteStatement statement) {
        int idIndex = SQLiteStatementUtil.getColumnIndex(statement, "id");
        int playlistIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "playlistId");
        int videoSizeModeIndex = SQLiteStatementUtil.getColumnIndex(statement, "videoSizeMode");
        int numIndex = SQLiteStatementUtil.getColumnIndex(statement, "num");
        int epgChannelIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "epgChannelId");
        int directSourceIndex = SQLiteStatementUtil.getColumnIndex(statement, "directSource");
        int nameIndex = SQLiteStatementUtil.getColumnIndex(statement, "name");
        int addedIndex = SQLiteStatementUtil.getColumnIndex(statement, "added");
        int catIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "catId");
        int iconIndex = SQLiteStatementUtil.getColumnIndex(statement, "icon");
        int isFavoriteIndex = SQLiteStatementUtil.getColumnIndex(statement, "isFavorite");
        int isLockedIndex = SQLiteStatementUtil.getColumnIndex(statement, "isLocked");
        int isHiddenIndex = SQLiteStatementUtil.getColumnIndex(statement, "isHidden");
        int lastStopPositionIndex = SQLiteStatementUtil.getColumnIndex(statement, "lastStopPosition");
        long id = idIndex == -1 ? 0L : statement.getLong(idIndex);
        // Stored as a 64-bit integer and narrowed to int, as are videoSizeMode and num.
        int playlistId = playlistIdIndex == -1 ? 0 : (int)statement.getLong(playlistIdIndex);
        Integer videoSizeMode = videoSizeModeIndex == -1 || statement.isNull(videoSizeModeIndex) ? null : Integer.valueOf((int)statement.getLong(videoSizeModeIndex));
        int num = numIndex == -1 ? 0 : (int)statement.getLong(numIndex);
        String epgChannelId = epgChannelIdIndex == -1 || statement.isNull(epgChannelIdIndex) ? null : statement.getText(epgChannelIdIndex);
        if (directSourceIndex == -1) {
            throw new IllegalStateException("Missing column 'directSource' for a NON-NULL value, column not found in result.");
        }
        String directSource = statement.getText(directSourceIndex);
        if (nameIndex == -1) {
            throw new IllegalStateException("Missing column 'name' for a NON-NULL value, column not found in result.");
        }
        String name = statement.getText(nameIndex);
        String added = addedIndex == -1 || statement.isNull(addedIndex) ? null : statement.getText(addedIndex);
        String catId = catIdIndex == -1 || statement.isNull(catIdIndex) ? null : statement.getText(catIdIndex);
        String icon = iconIndex == -1 || statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
        // The constructor's argument order differs from the column order: id, name, added, catId,
        // icon, playlistId, videoSizeMode, num, epgChannelId, directSource.
        LiveStream liveStream = new LiveStream(id, name, added, catId, icon, playlistId, videoSizeMode, num, epgChannelId, directSource);
        // Any nonzero integer reads as true, so the 1 that StreamInsertAdapter writes for true
        // gives true and 0 gives false.
        if (isFavoriteIndex != -1) {
            liveStream.setFavorite((int)statement.getLong(isFavoriteIndex) != 0);
        }
        if (isLockedIndex != -1) {
            liveStream.setLocked((int)statement.getLong(isLockedIndex) != 0);
        }
        if (isHiddenIndex != -1) {
            liveStream.setHidden((int)statement.getLong(isHiddenIndex) != 0);
        }
        if (lastStopPositionIndex != -1) {
            liveStream.setLastStopPosition(statement.getLong(lastStopPositionIndex));
        }
        return liveStream;
    }

    /**
     * Gets the SQL and its bindings for the "live" table from StreamDatabases and copies them into
     * a RoomSQLiteQuery to get a raw query with a binding function. It then runs QueryBlock kind 0
     * read-only and outside a transaction; that block binds, steps through every row and reads
     * each one with readLiveStream. The calling thread blocks until the list is built.
     */
    @Override
    public final List queryStreams(int playlistId, Map columnMap, String categoryId) {
        SimpleSQLiteQuery sqlQuery = StreamDatabases.buildStreamQuery("live", playlistId, columnMap, categoryId);
        RoomSQLiteQuery statement = RoomSQLiteQuery.copyFrom(sqlQuery);
        String sql = statement.getSql();
        RoomRawQuery queryHolder = statement.toRoomRawQuery();
        QueryBlock block = new QueryBlock(sql, queryHolder, this, 0);
        return (List)DBUtil.performBlocking(this.database, true, false, block);
    }

    /**
     * Writes one stream in a writable transaction. If the coroutine suspends, the marker is passed
     * up so the caller resumes later; otherwise the insert has finished and Unit is returned.
     */
    @Override
    public final Object insertStream(LiveStream liveStream, Continuation $completion) {
        Function1<SQLiteConnection, Unit> callback = connection -> {
            streamInsert.insert(connection, liveStream);
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(this.database, false, true, callback, $completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Gives the same result as getStreamsByFlags: both call queryStreams with a null category id.
     */
    @Override
    public final List queryByMap(int playlistId, Map columnMap) {
        return queryStreams(playlistId, columnMap, null);
    }

    @Override
    public final List getStreamsByFlags(int playlistId, Map columnMap) {
        return queryStreams(playlistId, columnMap, null);
    }

    @Override
    public final Object getCategories(int playlistId, Continuation $completion) {
        return DBUtil.performSuspending(database, true, false, connection -> DaoStatements.categories(connection,
                "SELECT * FROM live_categories AS lc WHERE playlistId=?", playlistId, DaoStatements.LIVE), $completion);
    }

    /**
     * Counts rows whose isFavorite is 1, the value StreamInsertAdapter writes for true.
     */
    @Override
    public final Object getFavoritesCount(int playlistId, Continuation $completion) {
        return DBUtil.performSuspending(database, true, false, connection -> DaoStatements.count(connection,
                "SELECT COUNT(id) FROM live_streams WHERE isFavorite=1 AND playlistId=?", playlistId), $completion);
    }

    @Override
    public final Object countFavorites(int playlistId, Continuation $completion) {
        return getFavoritesCount(playlistId, $completion);
    }

    /**
     * Yields one row per distinct catId in the playlist with its stream count; streams whose catId
     * is NULL form a single group, as SQL GROUP BY does.
     */
    @Override
    public final Object getStreamsCountForCategories(int playlistId, Continuation $completion) {
        return DBUtil.performSuspending(database, true, false, connection -> DaoStatements.countsPerCategory(connection,
                "SELECT catId as categoryId, COUNT(id) as streamsCount FROM live_streams WHERE playlistId=? GROUP BY catId", playlistId), $completion);
    }

    /**
     * Writes the whole list in one transaction through InsertBlock kind 0. The statement is INSERT
     * OR REPLACE, so a row that clashes on a unique key replaces the old one, and this is what
     * lets updateStreams reuse this method.
     */
    @Override
    public final Object insertLiveStream(List streams, Continuation $completion) {
        return DBUtil.performSuspending(database, false, true, new InsertBlock(this, streams, 0), $completion);
    }

    @Override
    public final Object updateStreams(List streams, Continuation $completion) {
        return insertLiveStream(streams, $completion);
    }

    /**
     * InsertBlock kind 1 routes to categoryInsert, so the list must hold LiveCategory objects; any
     * other type fails with ClassCastException in bind.
     */
    @Override
    public final Object insertCategories(List categories, Continuation $completion) {
        return DBUtil.performSuspending(database, false, true, new InsertBlock(this, categories, 1), $completion);
    }

    @Override
    public final Object updateCategories(List categories, Continuation $completion) {
        return insertCategories(categories, $completion);
    }

    @Override
    public final Object updateStream(LiveStream liveStream, Continuation $completion) {
        return insertStream(liveStream, $completion);
    }

    /**
     * Removes every live category of the playlist and leaves its streams; deleteStreams removes
     * those.
     */
    @Override
    public final Object deleteCategories(int playlistId, Continuation $completion) {
        return DBUtil.performSuspending(database, false, true, connection -> DaoStatements.execute(connection,
                "DELETE FROM live_categories WHERE playlistId=?", playlistId), $completion);
    }

    @Override
    public final Object deleteStreams(int playlistId, Continuation $completion) {
        return DBUtil.performSuspending(database, false, true, connection -> DaoStatements.execute(connection,
                "DELETE FROM live_streams WHERE playlistId=?", playlistId), $completion);
    }
}
