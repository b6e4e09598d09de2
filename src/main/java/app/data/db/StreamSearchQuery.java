/*
 * A function object that, when invoked with a SqlSession, returns every stream of one playlist
 * whose name contains the search term. It reads series streams when kind is 0 and VOD streams
 * otherwise. Column indexes are resolved up front with the throwing lookup, then every row is
 * mapped by hand into a new ArrayList. The cursor is closed in a finally block, and every
 * throwable escapes unchanged through sneakyThrow.
 */
package app.data.db;

import checks.ParamChecks;
import com.obletix.data.models.stream.series.SeriesStream;
import com.obletix.data.models.stream.vod.VodStream;
import dbutil.ColumnIndexes;
import functions.UnaryFunction;
import app.sql.SqlRowCursor;
import app.sql.SqlSession;

import java.util.ArrayList;

/**
 * Searches the streams of one playlist by name: series streams when {@code kind} is 0, VOD streams otherwise.
 */
public final class StreamSearchQuery implements UnaryFunction {

    /**
     * Playlist to search, bound to the first placeholder.
     */
    public final int playlistId;

    /**
     * Text matched inside names, bound to the second placeholder.
     */
    public final String searchTerm;

    /**
     * Only the value 0 selects series_streams. Every other value selects vod_streams.
     */
    public final int kind;

    public StreamSearchQuery(int playlistId, String searchTerm, int kind) {
        this.kind = kind;
        this.playlistId = playlistId;
        this.searchTerm = searchTerm;
    }

    @Override
    public final Object invoke(Object connectionArg) {
        try {
            switch (kind) {
                case 0: {
                    SqlSession connection = (SqlSession) connectionArg;
                    // A null argument fails here; an argument of the wrong type fails on the cast
                    // just above.
                    ParamChecks.checkNotNull("_connection", connection);
                    // SQL wraps the bound term in %, so "abc" becomes %abc%. An empty term becomes
                    // %% and matches every row whose name is not NULL.
                    SqlRowCursor cursor = connection.query("SELECT * FROM series_streams WHERE playlistId=? AND name LIKE '%' || ? || '%'");
                    ArrayList list;
                    try {
                        cursor.bindLong(1, playlistId);
                        // The term is bound, not spliced into the SQL text, so quotes in it cannot
                        // change the statement.
                        cursor.bindText(2, searchTerm);
                        // Every listed column must be present; a missing one throws before any row
                        // is read.
                        int idIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "id");
                        int playlistIdIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "playlistId");
                        int coverIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "cover");
                        int plotIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "plot");
                        int castIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "cast");
                        int directorIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "director");
                        int genreIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "genre");
                        int releaseDateIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "releaseDate");
                        int lastModifiedIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "lastModified");
                        int ratingIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "rating");
                        int isWatchedIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "isWatched");
                        int lastStopSeasonIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "lastStopSeason");
                        int lastStopEpisodeIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "lastStopEpisode");
                        int nameIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "name");
                        int addedIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "added");
                        int catIdIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "catId");
                        int iconIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "icon");
                        int isFavoriteIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "isFavorite");
                        int isLockedIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "isLocked");
                        int isHiddenIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "isHidden");
                        int lastStopPositionIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "lastStopPosition");
                        // The list is created only after all columns are found. When no row
                        // matches, the result is an empty list, never null.
                        list = new ArrayList();

                        // Rows are added in the order SQLite returns them; the statement has no
                        // ORDER BY, so that order is not fixed.
                        while (cursor.moveToNext()) {
                            long rowId = cursor.getLong(idIndex);
                            // The stored playlistId is narrowed to int, keeping its low 32 bits.
                            int rowPlaylistId = (int) cursor.getLong(playlistIdIndex);
                            String cover = cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex);
                            String plot = cursor.isNull(plotIndex) ? null : cursor.getString(plotIndex);
                            String cast = cursor.isNull(castIndex) ? null : cursor.getString(castIndex);
                            String director = cursor.isNull(directorIndex) ? null : cursor.getString(directorIndex);
                            String genre = cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex);
                            String releaseDate = cursor.isNull(releaseDateIndex) ? null : cursor.getString(releaseDateIndex);
                            String lastModified = cursor.isNull(lastModifiedIndex) ? null : cursor.getString(lastModifiedIndex);
                            String rating = cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex);
                            // name is read without a NULL check; the other text columns map SQL
                            // NULL to null.
                            String name = cursor.getString(nameIndex);
                            String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
                            String catId = cursor.isNull(catIdIndex) ? null : cursor.getString(catIdIndex);

                            SeriesStream stream = new SeriesStream(rowId, name, added, catId, rowPlaylistId, cover, plot, cast, director, genre, releaseDate, lastModified, rating);
                            // Nonzero integers become true. Season, episode and position are
                            // copied as stored.
                            stream.setWatched((int) cursor.getLong(isWatchedIndex) != 0);
                            stream.setLastStopSeason((int) cursor.getLong(lastStopSeasonIndex));
                            stream.setLastStopEpisode((int) cursor.getLong(lastStopEpisodeIndex));
                            if (cursor.isNull(iconIndex)) {
                                stream.setIcon(null);
                            } else {
                                stream.setIcon(cursor.getString(iconIndex));
                            }

                            stream.setFavorite((int) cursor.getLong(isFavoriteIndex) != 0);
                            stream.setLocked((int) cursor.getLong(isLockedIndex) != 0);
                            stream.setHidden((int) cursor.getLong(isHiddenIndex) != 0);
                            stream.setLastStopPosition(cursor.getLong(lastStopPositionIndex));
                            // A fresh object is created per row, so list entries share no state.
                            list.add(stream);
                        }
                    } finally {
                        // The cursor is closed even if a row fails to map; any partial list is
                        // then discarded along with the exception.
                        cursor.close();
                    }

                    return list;
                }
                // The VOD branch mirrors the series branch with the VOD column set and the same
                // bind order.
                default: {
                    SqlSession connection = (SqlSession) connectionArg;
                    ParamChecks.checkNotNull("_connection", connection);
                    SqlRowCursor cursor = connection.query("SELECT * FROM vod_streams WHERE playlistId=? AND name LIKE '%' || ? || '%'");
                    ArrayList list;
                    try {
                        cursor.bindLong(1, playlistId);
                        cursor.bindText(2, searchTerm);
                        int idIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "id");
                        int playlistIdIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "playlistId");
                        int isAdultIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "isAdult");
                        int containerExtensionIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "containerExtension");
                        int directSourceIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "directSource");
                        int isWatchedIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "isWatched");
                        int nameIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "name");
                        int addedIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "added");
                        int catIdIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "catId");
                        int iconIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "icon");
                        int isFavoriteIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "isFavorite");
                        int isLockedIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "isLocked");
                        int isHiddenIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "isHidden");
                        int lastStopPositionIndex = ColumnIndexes.getColumnIndexOrThrow(cursor, "lastStopPosition");
                        list = new ArrayList();

                        while (cursor.moveToNext()) {
                            long rowId = cursor.getLong(idIndex);
                            int rowPlaylistId = (int) cursor.getLong(playlistIdIndex);
                            boolean isAdult = (int) cursor.getLong(isAdultIndex) != 0;
                            String containerExtension = cursor.isNull(containerExtensionIndex) ? null : cursor.getString(containerExtensionIndex);
                            // directSource, like name, has no NULL check; containerExtension,
                            // added, catId and icon do.
                            String directSource = cursor.getString(directSourceIndex);
                            String name = cursor.getString(nameIndex);
                            String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
                            String catId = cursor.isNull(catIdIndex) ? null : cursor.getString(catIdIndex);
                            String icon = cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex);

                            // For VOD rows the icon is a constructor argument; series rows set it
                            // afterwards.
                            VodStream stream = new VodStream(rowId, name, added, catId, icon, rowPlaylistId, isAdult, containerExtension, directSource);
                            stream.setWatched((int) cursor.getLong(isWatchedIndex) != 0);
                            stream.setFavorite((int) cursor.getLong(isFavoriteIndex) != 0);
                            stream.setLocked((int) cursor.getLong(isLockedIndex) != 0);
                            stream.setHidden((int) cursor.getLong(isHiddenIndex) != 0);
                            stream.setLastStopPosition(cursor.getLong(lastStopPositionIndex));
                            list.add(stream);
                        }
                    } finally {
                        cursor.close();
                    }

                    return list;
                }
            }
        } catch (Throwable error) {
            // Any throwable, checked or not, leaves invoke unchanged. The throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast performs no runtime check. The original throwable is thrown
        // as-is, unwrapped.
        throw (T) thrown;
    }
}
