package app.data.db;

import actions.DaoTransaction;
import binding.BoundSql;
import com.google.android.gms.internal.measurement.g5_2;
import com.obletix.data.models.stream.series.SeriesStream;
import continuations.ProducerHolder;
import coroutines.SuspendState;
import database.AppDatabase;
import database.PooledQuery;
import dbutil.ColumnIndexes;
import queries.RawQueries;
import results.EmptyResult;
import app.settings.PrefsBindingAction;
import app.sql.SqlRowCursor;
import sqlquery.SqlQuery;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads and writes series streams through the AppDatabase it is given.
 */
public final class SeriesStreamRepository implements SeriesStreamSource {
    public final AppDatabase database;
    public final StreamInsertAdapter queryCache;
    public final StreamInsertAdapter streamCache;

    public SeriesStreamRepository(AppDatabase appDatabase) {
        this.database = appDatabase;
        // The two adapters differ only by the selector passed to StreamInsertAdapter.
        this.queryCache = new StreamInsertAdapter(4);
        this.streamCache = new StreamInsertAdapter(5);
    }

    /** Reads a series stream from the current row; columns missing from the result keep their defaults. */
    public static SeriesStream fromCursor(SqlRowCursor statement) {
        int index = ColumnIndexes.getColumnIndex(statement, "id");
        int playlistId = ColumnIndexes.getColumnIndex(statement, "playlistId");
        int cover = ColumnIndexes.getColumnIndex(statement, "cover");
        int plot = ColumnIndexes.getColumnIndex(statement, "plot");
        int cast = ColumnIndexes.getColumnIndex(statement, "cast");
        int director = ColumnIndexes.getColumnIndex(statement, "director");
        int genre = ColumnIndexes.getColumnIndex(statement, "genre");
        int releaseDate = ColumnIndexes.getColumnIndex(statement, "releaseDate");
        int lastModified = ColumnIndexes.getColumnIndex(statement, "lastModified");
        int rating = ColumnIndexes.getColumnIndex(statement, "rating");
        int isWatched = ColumnIndexes.getColumnIndex(statement, "isWatched");
        int lastStopSeason = ColumnIndexes.getColumnIndex(statement, "lastStopSeason");
        int lastStopEpisode = ColumnIndexes.getColumnIndex(statement, "lastStopEpisode");
        int name = ColumnIndexes.getColumnIndex(statement, "name");
        int added = ColumnIndexes.getColumnIndex(statement, "added");
        int catId = ColumnIndexes.getColumnIndex(statement, "catId");
        int icon = ColumnIndexes.getColumnIndex(statement, "icon");
        int isFavorite = ColumnIndexes.getColumnIndex(statement, "isFavorite");
        int isLocked = ColumnIndexes.getColumnIndex(statement, "isLocked");
        int isHidden = ColumnIndexes.getColumnIndex(statement, "isHidden");
        int lastStopPosition = ColumnIndexes.getColumnIndex(statement, "lastStopPosition");

        // A result without an id column gives a stream with id 0.
        long streamId = (index == -1) ? 0 : statement.getLong(index);
        // Narrowed to int; values outside the int range wrap around.
        int playlistIdValue = (playlistId == -1) ? 0 : (int) statement.getLong(playlistId);
        String coverValue = (cover == -1 || statement.isNull(cover)) ? null : statement.getString(cover);
        String plotValue = (plot == -1 || statement.isNull(plot)) ? null : statement.getString(plot);
        String castValue = (cast == -1 || statement.isNull(cast)) ? null : statement.getString(cast);
        String directorValue = (director == -1 || statement.isNull(director)) ? null : statement.getString(director);
        String genreValue = (genre == -1 || statement.isNull(genre)) ? null : statement.getString(genre);
        String releaseDateValue = (releaseDate == -1 || statement.isNull(releaseDate)) ? null : statement.getString(releaseDate);
        String lastModifiedValue = (lastModified == -1 || statement.isNull(lastModified)) ? null : statement.getString(lastModified);
        String ratingValue = (rating == -1 || statement.isNull(rating)) ? null : statement.getString(rating);
        // Name is the only column whose absence throws, because it is read as a non-null value.
        if (name == -1) {
            throw new IllegalStateException("Missing column 'name' for a NON-NULL value, column not found in result.");
        }
        // The value is read without a null check.
        String nameValue = statement.getString(name);
        String addedValue = (added == -1 || statement.isNull(added)) ? null : statement.getString(added);
        String catIdValue = (catId == -1 || statement.isNull(catId)) ? null : statement.getString(catId);

        SeriesStream stream = new SeriesStream(streamId, nameValue, addedValue, catIdValue, playlistIdValue, coverValue, plotValue, castValue, directorValue, genreValue, releaseDateValue, lastModifiedValue, ratingValue);
        // Setters run only when their column exists, so partial projections do not overwrite
        // constructor defaults.
        if (isWatched != -1) {
            // A nonzero integer means true.
            stream.setWatched((int) statement.getLong(isWatched) != 0);
        }
        if (lastStopSeason != -1) {
            stream.setLastStopSeason((int) statement.getLong(lastStopSeason));
        }
        if (lastStopEpisode != -1) {
            stream.setLastStopEpisode((int) statement.getLong(lastStopEpisode));
        }
        if (icon != -1) {
            // The icon is set to null only when the column exists and holds SQL NULL.
            stream.setIcon(statement.isNull(icon) ? null : statement.getString(icon));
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

    /**
     * Builds a query over the "series" streams of the playlist from the given params and query
     * text, then runs it through the database and returns the result cast to List.
     */
    public final List querySeries(int playlistId, Map params, String query) {
        SqlQuery sqlQuery = StreamDatabases.buildStreamQuery("series", playlistId, params, query);
        TreeMap queryPool = PooledQuery.POOL;
        PooledQuery pooledQuery = RawQueries.copyFrom(sqlQuery);
        String sql = pooledQuery.getSql();
        // The SQL text is taken from the pooled copy, so the same statement string is used for
        // both binding and the query block.
        BoundSql boundSql = new BoundSql(sql, new PrefsBindingAction(21, pooledQuery));
        QueryBlock block = new QueryBlock(sql, boundSql, this, 1);
        return (List) g5_2.u(database, true, false, block);
    }

    /**
     * Runs the update as a suspending database call. It returns the suspension marker while
     * suspended and EmptyResult.INSTANCE once done; any other result value is discarded.
     */
    public final Object updateStream(SeriesStream streamEntity, ProducerHolder continuation) {
        Object result = g5_2.v(continuation, database, false, true, new DaoTransaction(this, 7, streamEntity));
        return result == SuspendState.COROUTINE_SUSPENDED ? result : EmptyResult.INSTANCE;
    }
}
