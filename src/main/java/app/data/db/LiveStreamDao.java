package app.data.db;

import callbacks.DaoCallback;
import columns.ColumnLookup;
import com.google.android.gms.internal.measurement.g5_2;
import com.obletix.data.models.stream.live.LiveStream;
import core.UnitValue;
import coroutines.ProducerHolder;
import query.SqlQuery;
import roomdb.Database;
import roomdb.SqliteStatement;
import roomutil.QueryConverter;
import app.settings.PrefsBindingAction;
import app.sql.SqlRowCursor;
import suspension.SuspensionState;
import util.QueryHolder;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Data access for live streams and live categories. Each insert adapter is built with its fixed
 * kind: 0 for categories and 1 for streams.
 */
public final class LiveStreamDao implements StreamDao {
    public final Database database;

    public final StreamInsertAdapter categoryInsert;
    public final StreamInsertAdapter streamInsert;
    public LiveStreamDao(Database roomDatabase) {
        this.database = roomDatabase;
        this.categoryInsert = new StreamInsertAdapter(0);
        this.streamInsert = new StreamInsertAdapter(1);
    }

    /**
     * Maps the current cursor row to a LiveStream. A missing optional column gives 0, null or the
     * constructor default. Only directSource and name are required, and the method throws if
     * either column is absent.
     */
    public static LiveStream readLiveStream(SqlRowCursor sqlRowCursor) {
        int idIndex = ColumnLookup.getColumnIndex(sqlRowCursor, "id");
        int playlistIdIndex = ColumnLookup.getColumnIndex(sqlRowCursor, "playlistId");
        int videoSizeModeIndex = ColumnLookup.getColumnIndex(sqlRowCursor, "videoSizeMode");
        int numIndex = ColumnLookup.getColumnIndex(sqlRowCursor, "num");
        int epgChannelIdIndex = ColumnLookup.getColumnIndex(sqlRowCursor, "epgChannelId");
        int directSourceIndex = ColumnLookup.getColumnIndex(sqlRowCursor, "directSource");
        int nameIndex = ColumnLookup.getColumnIndex(sqlRowCursor, "name");
        int addedIndex = ColumnLookup.getColumnIndex(sqlRowCursor, "added");
        int catIdIndex = ColumnLookup.getColumnIndex(sqlRowCursor, "catId");
        int iconIndex = ColumnLookup.getColumnIndex(sqlRowCursor, "icon");
        int isFavoriteIndex = ColumnLookup.getColumnIndex(sqlRowCursor, "isFavorite");
        int isLockedIndex = ColumnLookup.getColumnIndex(sqlRowCursor, "isLocked");
        int isHiddenIndex = ColumnLookup.getColumnIndex(sqlRowCursor, "isHidden");
        int lastStopPositionIndex = ColumnLookup.getColumnIndex(sqlRowCursor, "lastStopPosition");
        long l2 = idIndex == -1 ? 0L : sqlRowCursor.getLong(idIndex);
        // playlistId and num are read as long and cut to int. Values outside the int range wrap.
        int n2 = playlistIdIndex == -1 ? 0 : (int)sqlRowCursor.getLong(playlistIdIndex);
        Integer videoSizeMode = videoSizeModeIndex == -1 || sqlRowCursor.isNull(videoSizeModeIndex) ? null : Integer.valueOf((int)sqlRowCursor.getLong(videoSizeModeIndex));
        int n3 = numIndex == -1 ? 0 : (int)sqlRowCursor.getLong(numIndex);
        String epgChannelId = epgChannelIdIndex == -1 || sqlRowCursor.isNull(epgChannelIdIndex) ? null : sqlRowCursor.getString(epgChannelIdIndex);
        // Fails loudly rather than building a stream without a source.
        if (directSourceIndex == -1) {
            throw new IllegalStateException("Missing column 'directSource' for a NON-NULL value, column not found in result.");
        }
        String directSource = sqlRowCursor.getString(directSourceIndex);
        if (nameIndex == -1) {
            throw new IllegalStateException("Missing column 'name' for a NON-NULL value, column not found in result.");
        }
        String name = sqlRowCursor.getString(nameIndex);
        String added = addedIndex == -1 || sqlRowCursor.isNull(addedIndex) ? null : sqlRowCursor.getString(addedIndex);
        String catId = catIdIndex == -1 || sqlRowCursor.isNull(catIdIndex) ? null : sqlRowCursor.getString(catIdIndex);
        String icon = iconIndex == -1 || sqlRowCursor.isNull(iconIndex) ? null : sqlRowCursor.getString(iconIndex);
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
    public final List queryStreams(int n2, Map map, String string) {
        SqlQuery sqlQuery = StreamDatabases.buildStreamQuery("live", n2, map, string);
        TreeMap queryPool = SqliteStatement.queryPool;
        SqliteStatement statement = QueryConverter.toStatement(sqlQuery);
        String sql = statement.getSql();
        // The binding action carries the statement's arguments, and QueryBlock applies it to the
        // cursor before stepping.
        QueryHolder queryHolder = new QueryHolder(sql, new PrefsBindingAction(21, statement));
        QueryBlock d = new QueryBlock(sql, queryHolder, this, 0);
        return (List)g5_2.u(this.database, true, false, d);
    }

    public final Object insertStream(LiveStream liveStream, ProducerHolder d) {
        DaoCallback callback = new DaoCallback(this, 2, liveStream);
        Object result = g5_2.v(d, this.database, false, true, callback);
        // The suspended marker is passed on as it is, so the caller suspends. When the insert
        // finishes at once, the result is Unit.
        if (result == SuspensionState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
