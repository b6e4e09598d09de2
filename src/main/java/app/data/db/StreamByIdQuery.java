/*
 * A function object that, when invoked with a SqlSession, runs a single parameterised lookup
 * against either the series or the VOD table and maps the first row by hand. All column indexes
 * are resolved before the cursor moves, so a result missing any expected column fails immediately
 * rather than mapping with defaults. The cursor is always closed in a finally block. Every
 * throwable escapes unchanged through sneakyThrow, because invoke cannot declare checked
 * exceptions.
 */
package app.data.db;

import checks.ParamChecks;
import com.obletix.data.models.stream.series.SeriesStream;
import com.obletix.data.models.stream.vod.VodStream;
import dbutil.ColumnIndexes;
import functions.UnaryFunction;
import app.sql.SqlRowCursor;
import app.sql.SqlSession;

/**
 * Loads one stream by id and playlist: a series stream when {@code kind} is 0, a VOD stream otherwise.
 * Returns null when no row matches.
 */
public final class StreamByIdQuery implements UnaryFunction {

    /**
     * id of the stream to load, bound to the first placeholder.
     */
    public final long id;

    /**
     * Playlist the stream must belong to, bound to the second placeholder.
     */
    public final int playlistId;

    /**
     * Only the value 0 selects series_streams. Every other value, for example 1 or -1, selects
     * vod_streams.
     */
    public final int kind;

    public StreamByIdQuery(long id, int playlistId, int kind) {
        this.kind = kind;
        this.id = id;
        this.playlistId = playlistId;
    }

    @Override
    public final Object invoke(Object connectionArg) {
        try {
            // id is copied once before the switch; both branches bind this copy.
            long streamId = id;
            switch (kind) {
                case 0: {
                    SqlSession connection = (SqlSession) connectionArg;
                    // A null argument fails here with the parameter name "_connection". A
                    // non-SqlSession argument fails earlier, on the cast, with a
                    // ClassCastException.
                    ParamChecks.checkNotNull("_connection", connection);
                    SqlRowCursor cursor = connection.query("SELECT * FROM series_streams WHERE id=? AND playlistId=?");
                    SeriesStream stream;
                    try {
                        // Bind positions are 1-based and follow the ? order: 1 is id, 2 is
                        // playlistId, widened to long.
                        cursor.bindLong(1, streamId);
                        cursor.bindLong(2, playlistId);
                        // getColumnIndexOrThrow requires every listed column. This is stricter
                        // than SeriesStreamRepository.fromCursor, which substitutes defaults for
                        // absent columns.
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
                        // Only the first row is mapped. Any further rows matching id and
                        // playlistId are ignored.
                        if (cursor.moveToNext()) {
                            long rowId = cursor.getLong(idIndex);
                            // The stored playlistId is narrowed to int, so only its low 32 bits
                            // survive.
                            int rowPlaylistId = (int) cursor.getLong(playlistIdIndex);
                            String cover = cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex);
                            String plot = cursor.isNull(plotIndex) ? null : cursor.getString(plotIndex);
                            String cast = cursor.isNull(castIndex) ? null : cursor.getString(castIndex);
                            String director = cursor.isNull(directorIndex) ? null : cursor.getString(directorIndex);
                            String genre = cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex);
                            String releaseDate = cursor.isNull(releaseDateIndex) ? null : cursor.getString(releaseDateIndex);
                            String lastModified = cursor.isNull(lastModifiedIndex) ? null : cursor.getString(lastModifiedIndex);
                            String rating = cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex);
                            // name is read without a NULL check, unlike the optional text columns
                            // around it.
                            String name = cursor.getString(nameIndex);
                            String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
                            String catId = cursor.isNull(catIdIndex) ? null : cursor.getString(catIdIndex);

                            stream = new SeriesStream(rowId, name, added, catId, rowPlaylistId, cover, plot, cast, director, genre, releaseDate, lastModified, rating);
                            // Integer flags map to booleans, with nonzero meaning true. Season,
                            // episode and position are copied as stored.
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
                        } else {
                            // No matching row gives a null result rather than an exception.
                            stream = null;
                        }
                    } finally {
                        // Closing in finally releases the cursor both after a successful mapping
                        // and when a bind or read throws.
                        cursor.close();
                    }

                    return stream;
                }
                // The VOD branch uses the same bind order and the same strict column lookup, but
                // with the VOD column set.
                default: {
                    SqlSession connection = (SqlSession) connectionArg;
                    ParamChecks.checkNotNull("_connection", connection);
                    SqlRowCursor cursor = connection.query("SELECT * FROM vod_streams WHERE id=? AND playlistId=?");
                    VodStream stream;
                    try {
                        cursor.bindLong(1, streamId);
                        cursor.bindLong(2, playlistId);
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
                        if (cursor.moveToNext()) {
                            long rowId = cursor.getLong(idIndex);
                            int rowPlaylistId = (int) cursor.getLong(playlistIdIndex);
                            boolean isAdult = (int) cursor.getLong(isAdultIndex) != 0;
                            String containerExtension = cursor.isNull(containerExtensionIndex) ? null : cursor.getString(containerExtensionIndex);
                            // directSource, like name, is read without a NULL check.
                            // containerExtension, added, catId and icon are nullable.
                            String directSource = cursor.getString(directSourceIndex);
                            String name = cursor.getString(nameIndex);
                            String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
                            String catId = cursor.isNull(catIdIndex) ? null : cursor.getString(catIdIndex);
                            // For VOD streams the icon goes into the constructor, whereas series
                            // streams receive it through setIcon after construction.
                            String icon = null;
                            if (!cursor.isNull(iconIndex)) {
                                icon = cursor.getString(iconIndex);
                            }

                            stream = new VodStream(rowId, name, added, catId, icon, rowPlaylistId, isAdult, containerExtension, directSource);
                            stream.setWatched((int) cursor.getLong(isWatchedIndex) != 0);
                            stream.setFavorite((int) cursor.getLong(isFavoriteIndex) != 0);
                            stream.setLocked((int) cursor.getLong(isLockedIndex) != 0);
                            stream.setHidden((int) cursor.getLong(isHiddenIndex) != 0);
                            stream.setLastStopPosition(cursor.getLong(lastStopPositionIndex));
                        } else {
                            stream = null;
                        }
                    } finally {
                        cursor.close();
                    }

                    return stream;
                }
            }
        } catch (Throwable error) {
            // Any throwable, checked or not, leaves invoke as the same object. Writing throw
            // before the call only satisfies the compiler, since sneakyThrow never returns
            // normally.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this unchecked cast performs no check. The original throwable
        // propagates with its own type and stack trace, unwrapped.
        throw (T) thrown;
    }
}
