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
import java.util.TreeMap;

/**
 * Data access for live streams and live categories. Each insert adapter is built with its fixed
 * kind: 0 for categories and 1 for streams.
 */
public final class LiveStreamDao implements StreamDao {
    public final RoomDatabase database;

    public final StreamInsertAdapter categoryInsert;
    public final StreamInsertAdapter streamInsert;
    public LiveStreamDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.categoryInsert = new StreamInsertAdapter(0);
        this.streamInsert = new StreamInsertAdapter(1);
    }

    /**
     * Maps the current cursor row to a LiveStream. A missing optional column gives 0, null or the
     * constructor default. Only directSource and name are required, and the method throws if
     * either column is absent.
     */
    public static LiveStream readLiveStream(SQLiteStatement sqlRowCursor) {
        int idIndex = SQLiteStatementUtil.getColumnIndex(sqlRowCursor, "id");
        int playlistIdIndex = SQLiteStatementUtil.getColumnIndex(sqlRowCursor, "playlistId");
        int videoSizeModeIndex = SQLiteStatementUtil.getColumnIndex(sqlRowCursor, "videoSizeMode");
        int numIndex = SQLiteStatementUtil.getColumnIndex(sqlRowCursor, "num");
        int epgChannelIdIndex = SQLiteStatementUtil.getColumnIndex(sqlRowCursor, "epgChannelId");
        int directSourceIndex = SQLiteStatementUtil.getColumnIndex(sqlRowCursor, "directSource");
        int nameIndex = SQLiteStatementUtil.getColumnIndex(sqlRowCursor, "name");
        int addedIndex = SQLiteStatementUtil.getColumnIndex(sqlRowCursor, "added");
        int catIdIndex = SQLiteStatementUtil.getColumnIndex(sqlRowCursor, "catId");
        int iconIndex = SQLiteStatementUtil.getColumnIndex(sqlRowCursor, "icon");
        int isFavoriteIndex = SQLiteStatementUtil.getColumnIndex(sqlRowCursor, "isFavorite");
        int isLockedIndex = SQLiteStatementUtil.getColumnIndex(sqlRowCursor, "isLocked");
        int isHiddenIndex = SQLiteStatementUtil.getColumnIndex(sqlRowCursor, "isHidden");
        int lastStopPositionIndex = SQLiteStatementUtil.getColumnIndex(sqlRowCursor, "lastStopPosition");
        long l2 = idIndex == -1 ? 0L : sqlRowCursor.getLong(idIndex);
        // playlistId and num are read as long and cut to int. Values outside the int range wrap.
        int n2 = playlistIdIndex == -1 ? 0 : (int)sqlRowCursor.getLong(playlistIdIndex);
        Integer videoSizeMode = videoSizeModeIndex == -1 || sqlRowCursor.isNull(videoSizeModeIndex) ? null : Integer.valueOf((int)sqlRowCursor.getLong(videoSizeModeIndex));
        int n3 = numIndex == -1 ? 0 : (int)sqlRowCursor.getLong(numIndex);
        String epgChannelId = epgChannelIdIndex == -1 || sqlRowCursor.isNull(epgChannelIdIndex) ? null : sqlRowCursor.getText(epgChannelIdIndex);
        // Fails loudly rather than building a stream without a source.
        if (directSourceIndex == -1) {
            throw new IllegalStateException("Missing column 'directSource' for a NON-NULL value, column not found in result.");
        }
        String directSource = sqlRowCursor.getText(directSourceIndex);
        if (nameIndex == -1) {
            throw new IllegalStateException("Missing column 'name' for a NON-NULL value, column not found in result.");
        }
        String name = sqlRowCursor.getText(nameIndex);
        String added = addedIndex == -1 || sqlRowCursor.isNull(addedIndex) ? null : sqlRowCursor.getText(addedIndex);
        String catId = catIdIndex == -1 || sqlRowCursor.isNull(catIdIndex) ? null : sqlRowCursor.getText(catIdIndex);
        String icon = iconIndex == -1 || sqlRowCursor.isNull(iconIndex) ? null : sqlRowCursor.getText(iconIndex);
        LiveStream liveStream = new LiveStream(l2, name, added, catId, icon, n2, videoSizeMode, n3, epgChannelId, directSource);
        // The flags and the stop position are applied after construction, and only when their
        // column is present. Otherwise the values set by the constructor stay.
        if (isFavoriteIndex != -1) {
            liveStream.setFavorite((int)sqlRowCursor.getLong(isFavoriteIndex) != 0);
        }
        if (isLockedIndex != -1) {
            liveStream.setLocked((int)sqlRowCursor.getLong(isLockedIndex) != 0);
        }
        if (isHiddenIndex != -1) {
            liveStream.setHidden((int)sqlRowCursor.getLong(isHiddenIndex) != 0);
        }
        if (lastStopPositionIndex != -1) {
            liveStream.setLastStopPosition(sqlRowCursor.getLong(lastStopPositionIndex));
        }
        return liveStream;
    }

    /**
     * Builds the live stream query from the given arguments, then turns it into a prepared
     * statement. Its SQL is used both for the holder and for the query block.
     */
    @Override
    public final List queryStreams(int n2, Map map, String string) {
        SimpleSQLiteQuery sqlQuery = StreamDatabases.buildStreamQuery("live", n2, map, string);
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery statement = RoomSQLiteQuery.copyFrom(sqlQuery);
        String sql = statement.getSql();
        // The binding action carries the statement's arguments, and QueryBlock applies it to the
        // cursor before stepping.
        RoomRawQuery queryHolder = statement.toRoomRawQuery();
        QueryBlock d = new QueryBlock(sql, queryHolder, this, 0);
        return (List)DBUtil.performBlocking(this.database, true, false, d);
    }

    @Override
    public final Object insertStream(LiveStream liveStream, Continuation d) {
        Function1<SQLiteConnection, Unit> callback = connection -> {
            streamInsert.insert(connection, liveStream);
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(this.database, false, true, callback, d);
        // The suspended marker is passed on as it is, so the caller suspends. When the insert
        // finishes at once, the result is Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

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

    @Override
    public final Object getFavoritesCount(int playlistId, Continuation $completion) {
        return DBUtil.performSuspending(database, true, false, connection -> DaoStatements.count(connection,
                "SELECT COUNT(id) FROM live_streams WHERE isFavorite=1 AND playlistId=?", playlistId), $completion);
    }

    @Override
    public final Object countFavorites(int playlistId, Continuation $completion) {
        return getFavoritesCount(playlistId, $completion);
    }

    @Override
    public final Object getStreamsCountForCategories(int playlistId, Continuation $completion) {
        return DBUtil.performSuspending(database, true, false, connection -> DaoStatements.countsPerCategory(connection,
                "SELECT catId as categoryId, COUNT(id) as streamsCount FROM live_streams WHERE playlistId=? GROUP BY catId", playlistId), $completion);
    }

    @Override
    public final Object insertLiveStream(List streams, Continuation $completion) {
        return DBUtil.performSuspending(database, false, true, new InsertBlock(this, streams, 0), $completion);
    }

    @Override
    public final Object updateStreams(List streams, Continuation $completion) {
        return insertLiveStream(streams, $completion);
    }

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
