/*
 * Gives read and write access to series streams and series categories in a Room database. Queries
 * run through DBUtil: reads pass (readOnly=true, inTransaction=false), and writes pass
 * (readOnly=false, inTransaction=true) so each write batch commits or rolls back as one unit. Rows
 * are turned into SeriesStream objects by fromCursor, which accepts partial column sets. Several
 * update and lookup methods simply forward to an insert or query method, so they share that
 * method's behaviour.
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
import com.obletix.data.models.stream.series.SeriesStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;
import java.util.Map;

public final class SeriesStreamRepository implements SeriesStreamSource {
    public final RoomDatabase database;
    /**
     * Both insert adapters are built once per repository and reused by every write. updateStream
     * writes through streamInsert. The PlaylistConnectionAction blocks receive this repository, so
     * they can reach either public adapter.
     */
    public final StreamInsertAdapter categoryInsert;
    public final StreamInsertAdapter streamInsert;

    public SeriesStreamRepository(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.categoryInsert = new StreamInsertAdapter(4);
        this.streamInsert = new StreamInsertAdapter(5);
    }

    /** Reads a series stream from the current row; columns missing from the result keep their defaults. */
    public static SeriesStream fromCursor(SQLiteStatement statement) {
        // getColumnIndex returns -1 when a column is absent from the result. That lets one mapper
        // serve any projection; the -1 checks below pick a default instead of failing.
        int index = SQLiteStatementUtil.getColumnIndex(statement, "id");
        int playlistId = SQLiteStatementUtil.getColumnIndex(statement, "playlistId");
        int cover = SQLiteStatementUtil.getColumnIndex(statement, "cover");
        int plot = SQLiteStatementUtil.getColumnIndex(statement, "plot");
        int cast = SQLiteStatementUtil.getColumnIndex(statement, "cast");
        int director = SQLiteStatementUtil.getColumnIndex(statement, "director");
        int genre = SQLiteStatementUtil.getColumnIndex(statement, "genre");
        int releaseDate = SQLiteStatementUtil.getColumnIndex(statement, "releaseDate");
        int lastModified = SQLiteStatementUtil.getColumnIndex(statement, "lastModified");
        int rating = SQLiteStatementUtil.getColumnIndex(statement, "rating");
        int isWatched = SQLiteStatementUtil.getColumnIndex(statement, "isWatched");
        int lastStopSeason = SQLiteStatementUtil.getColumnIndex(statement, "lastStopSeason");
        int lastStopEpisode = SQLiteStatementUtil.getColumnIndex(statement, "lastStopEpisode");
        int name = SQLiteStatementUtil.getColumnIndex(statement, "name");
        int added = SQLiteStatementUtil.getColumnIndex(statement, "added");
        int catId = SQLiteStatementUtil.getColumnIndex(statement, "catId");
        int icon = SQLiteStatementUtil.getColumnIndex(statement, "icon");
        int isFavorite = SQLiteStatementUtil.getColumnIndex(statement, "isFavorite");
        int isLocked = SQLiteStatementUtil.getColumnIndex(statement, "isLocked");
        int isHidden = SQLiteStatementUtil.getColumnIndex(statement, "isHidden");
        int lastStopPosition = SQLiteStatementUtil.getColumnIndex(statement, "lastStopPosition");

        // A missing id or playlistId falls back to 0. The int cast keeps only the low 32 bits of
        // the stored playlistId.
        long streamId = (index == -1) ? 0 : statement.getLong(index);
        int playlistIdValue = (playlistId == -1) ? 0 : (int) statement.getLong(playlistId);
        // Each optional text column becomes null in two cases: the column is absent, or the stored
        // value is SQL NULL.
        String coverValue = (cover == -1 || statement.isNull(cover)) ? null : statement.getText(cover);
        String plotValue = (plot == -1 || statement.isNull(plot)) ? null : statement.getText(plot);
        String castValue = (cast == -1 || statement.isNull(cast)) ? null : statement.getText(cast);
        String directorValue = (director == -1 || statement.isNull(director)) ? null : statement.getText(director);
        String genreValue = (genre == -1 || statement.isNull(genre)) ? null : statement.getText(genre);
        String releaseDateValue = (releaseDate == -1 || statement.isNull(releaseDate)) ? null : statement.getText(releaseDate);
        String lastModifiedValue = (lastModified == -1 || statement.isNull(lastModified)) ? null : statement.getText(lastModified);
        String ratingValue = (rating == -1 || statement.isNull(rating)) ? null : statement.getText(rating);
        // name is the only column whose absence aborts mapping. Every other missing column
        // silently falls back to a default.
        if (name == -1) {
            throw new IllegalStateException("Missing column 'name' for a NON-NULL value, column not found in result.");
        }
        String nameValue = statement.getText(name);
        String addedValue = (added == -1 || statement.isNull(added)) ? null : statement.getText(added);
        String catIdValue = (catId == -1 || statement.isNull(catId)) ? null : statement.getText(catId);

        // The constructor receives the core fields. Flags, episode position, icon and playback
        // position are applied afterwards, and only when their columns are present; otherwise they
        // keep whatever the SeriesStream constructor gives them.
        SeriesStream stream = new SeriesStream(streamId, nameValue, addedValue, catIdValue, playlistIdValue, coverValue, plotValue, castValue, directorValue, genreValue, releaseDateValue, lastModifiedValue, ratingValue);
        if (isWatched != -1) {
            // Booleans are stored as integers, and any nonzero value reads as true: 1 or 2 become
            // true, 0 becomes false.
            stream.setWatched((int) statement.getLong(isWatched) != 0);
        }
        if (lastStopSeason != -1) {
            stream.setLastStopSeason((int) statement.getLong(lastStopSeason));
        }
        if (lastStopEpisode != -1) {
            stream.setLastStopEpisode((int) statement.getLong(lastStopEpisode));
        }
        if (icon != -1) {
            // icon is the one late-set field that also handles SQL NULL; it maps to a null icon.
            stream.setIcon(statement.isNull(icon) ? null : statement.getText(icon));
        }
        if (isFavorite != -1) {
            stream.setFavorite((int) statement.getLong(isFavorite) != 0);
        }
        if (isLocked != -1) {
            stream.setLocked((int) statement.getLong(isLocked) != 0);
        }
        if (isHidden != -1) {
            stream.setHidden((int) statement.getLong(isHidden) != 0);
        }
        if (lastStopPosition != -1) {
            stream.setLastStopPosition(statement.getLong(lastStopPosition));
        }
        return stream;
    }

    @Override
    public final List querySeries(int playlistId, Map params, String query) {
        // querySeries builds the SQL for the "series" table from the playlist, the column filters
        // and the optional text query. It copies the result into a pooled RoomSQLiteQuery, wraps
        // it with this repository in a QueryBlock, and runs it blocking on the calling thread as a
        // read with no transaction.
        SimpleSQLiteQuery sqlQuery = StreamDatabases.buildStreamQuery("series", playlistId, params, query);
        RoomSQLiteQuery pooledQuery = RoomSQLiteQuery.copyFrom(sqlQuery);
        String sql = pooledQuery.getSql();
        RoomRawQuery boundSql = pooledQuery.toRoomRawQuery();
        QueryBlock block = new QueryBlock(sql, boundSql, this, 1);
        return (List) DBUtil.performBlocking(database, true, false, block);
    }

    @Override
    public final Object updateStream(SeriesStream streamEntity, Continuation continuation) {
        // Writes a single entity through streamInsert inside a write transaction.
        Object result = DBUtil.performSuspending(database, false, true, connection -> {
            streamInsert.insert(connection, streamEntity);
            return Unit.INSTANCE;
        }, continuation);
        // COROUTINE_SUSPENDED must be passed back unchanged so the coroutine machinery resumes the
        // caller later. Any completed result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final List getStreamsByFlags(int playlistId, Map columnMap) {
        // Same as querySeries with a null text query, so only the column map narrows the rows.
        return querySeries(playlistId, columnMap, null);
    }

    @Override
    public final Object getSeriesStreams(int playlistId, Continuation $completion) {
        // Returns only the series whose lastStopEpisode is not 0, within one playlist.
        return DBUtil.performSuspending(database, true, false, connection -> DaoStatements.list(connection,
                "SELECT * FROM series_streams WHERE lastStopEpisode != 0 AND playlistId=?",
                SeriesStreamRepository::fromCursor, playlistId), $completion);
    }

    @Override
    public final Object getStream(long id, int playlistId, Continuation $completion) {
        // id and playlistId are bound in placeholder order. The result is whatever
        // DaoStatements.first yields for the mapped rows.
        return DBUtil.performSuspending(database, true, false, connection -> DaoStatements.first(connection,
                "SELECT * FROM series_streams WHERE id=? AND playlistId=?", SeriesStreamRepository::fromCursor, id, playlistId), $completion);
    }

    @Override
    public final Object getSeriesStream(long id, int playlistId, Continuation $completion) {
        return getStream(id, playlistId, $completion);
    }

    @Override
    public final Object search(int playlistId, String query, Continuation $completion) {
        // The term is bound as a parameter and wrapped in % inside SQL, so "abc" becomes %abc% and
        // matches anywhere in the name. Because there is no ESCAPE clause, % or _ typed in the
        // term still act as wildcards.
        return DBUtil.performSuspending(database, true, false, connection -> DaoStatements.list(connection,
                "SELECT * FROM series_streams WHERE playlistId=? AND name LIKE '%' || ? || '%'",
                SeriesStreamRepository::fromCursor, playlistId, query), $completion);
    }

    @Override
    public final Object getCategories(int playlistId, Continuation $completion) {
        // Reads every category row of the playlist; DaoStatements.SERIES tells the shared helper
        // which kind of categories to build.
        return DBUtil.performSuspending(database, true, false, connection -> DaoStatements.categories(connection,
                "SELECT * FROM series_categories AS sc WHERE playlistId=?", playlistId, DaoStatements.SERIES), $completion);
    }

    @Override
    public final Object countFavorites(int playlistId, Continuation $completion) {
        // Counts only rows stored with isFavorite exactly 1.
        return DBUtil.performSuspending(database, true, false, connection -> DaoStatements.count(connection,
                "SELECT COUNT(id) FROM series_streams WHERE isFavorite=1 AND playlistId=?", playlistId), $completion);
    }

    @Override
    public final Object getStreamsCountForCategories(int playlistId, Continuation $completion) {
        // Returns one row per catId with its stream count. All streams with a NULL catId fall into
        // a single group.
        return DBUtil.performSuspending(database, true, false, connection -> DaoStatements.countsPerCategory(connection,
                "SELECT catId as categoryId, COUNT(id) as streamsCount FROM series_streams WHERE playlistId=? GROUP BY catId", playlistId), $completion);
    }

    @Override
    public final Object insertSeriesStream(List streams, Continuation $completion) {
        // The whole list goes to PlaylistConnectionAction with mode 1 in one write transaction, so
        // a failure part-way rolls back the batch.
        return DBUtil.performSuspending(database, false, true, new PlaylistConnectionAction(this, streams, 1), $completion);
    }

    @Override
    public final Object updateStreams(List streams, Continuation $completion) {
        // An update is the same call as an insert, so existing rows are handled however the insert
        // path treats conflicts.
        return insertSeriesStream(streams, $completion);
    }

    @Override
    public final Object insertCategories(List categories, Continuation $completion) {
        // Categories use the same action type with mode 0, also in one write transaction.
        return DBUtil.performSuspending(database, false, true, new PlaylistConnectionAction(this, categories, 0), $completion);
    }

    @Override
    public final Object updateCategories(List categories, Continuation $completion) {
        return insertCategories(categories, $completion);
    }

    @Override
    public final Object deleteCategories(int playlistId, Continuation $completion) {
        // Removes every category of the playlist in its own transaction. Streams are not touched;
        // clearing a playlist completely also needs deleteStreams.
        return DBUtil.performSuspending(database, false, true, connection -> DaoStatements.execute(connection,
                "DELETE FROM series_categories WHERE playlistId=?", playlistId), $completion);
    }

    @Override
    public final Object deleteStreams(int playlistId, Continuation $completion) {
        // Removes every series stream of the playlist. Categories stay unless deleteCategories is
        // also called.
        return DBUtil.performSuspending(database, false, true, connection -> DaoStatements.execute(connection,
                "DELETE FROM series_streams WHERE playlistId=?", playlistId), $completion);
    }
}
