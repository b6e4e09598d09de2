/*
 * Gives Room's EntityInsertAdapter the insert SQL and the value binding for eight entity kinds
 * chosen by number: 0 live categories, 1 live streams, 2 notifications, 3 search history, 4 series
 * categories, 5 series streams, 6 VOD categories, and any other number VOD streams.
 * EntityInsertAdapter prepares createQuery's SQL and calls bind for each entity. For each kind,
 * the bind positions must therefore match createQuery's column list one for one. Every kind except
 * search history inserts with INSERT OR REPLACE.
 */
package app.data.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.obletix.data.models.Notification;
import com.obletix.data.models.SearchItem;
import com.obletix.data.models.stream.Category;
import com.obletix.data.models.stream.live.LiveCategory;
import com.obletix.data.models.stream.live.LiveStream;
import com.obletix.data.models.stream.series.SeriesCategory;
import com.obletix.data.models.stream.series.SeriesStream;
import com.obletix.data.models.stream.vod.VodCategory;
import com.obletix.data.models.stream.vod.VodStream;
import kotlin.jvm.internal.Intrinsics;

public final class StreamInsertAdapter extends EntityInsertAdapter {
    /**
     * Fixed per instance, so an instance handles just one entity type; LiveStreamDao passes 0 and
     * 1, and NotificationDao passes 2.
     */
    public final int kind;

    public StreamInsertAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The cast at the start of each case throws ClassCastException when the entity is of another
     * type, and checkNotNullParameter throws when the statement or the entity is null. Booleans
     * are written as 1 or 0. Each nullable getter that returns null gets bindNull, so the column
     * holds SQL NULL rather than an empty string or 0.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object object) {
        switch (this.kind) {
            case 0: {
                Category category = (LiveCategory)object;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(category, "entity");
                // Positions 1 to 6 follow createQuery's column list id, categoryId, name,
                // parentId, playlistId, streamsCount; cases 4 and 6 bind the same way for their
                // own tables.
                statement.bindLong(1, category.getId());
                statement.bindText(2, category.getCategoryId());
                statement.bindText(3, category.getName());
                statement.bindLong(4, category.getParentId());
                statement.bindLong(5, category.getPlaylistId());
                statement.bindLong(6, category.getStreamsCount());
                return;
            }
            case 1: {
                LiveStream liveStream = (LiveStream)object;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(liveStream, "entity");
                // Fourteen positions in the order of the live_streams column list; the id is bound
                // as given.
                statement.bindLong(1, liveStream.getId());
                statement.bindLong(2, liveStream.getPlaylistId());
                Integer videoSizeMode = liveStream.getVideoSizeMode();
                // A null size mode goes in as SQL NULL, which readLiveStream reads back as null
                // rather than 0.
                if (videoSizeMode == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, videoSizeMode.intValue());
                }
                statement.bindLong(4, liveStream.getNum());
                String epgChannelId = liveStream.getEpgChannelId();
                if (epgChannelId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, epgChannelId);
                }
                statement.bindText(6, liveStream.getDirectSource());
                statement.bindText(7, liveStream.getName());
                String added = liveStream.getAdded();
                if (added == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, added);
                }
                String catId = liveStream.getCatId();
                if (catId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, catId);
                }
                String icon = liveStream.getIcon();
                if (icon == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, icon);
                }
                // For example, a stream that is favorite, unlocked and visible writes 1, 0, 0 at
                // positions 11 to 13, and readLiveStream turns any nonzero value back into true.
                statement.bindLong(11, (long) (liveStream.isFavorite() ? 1 : 0));
                statement.bindLong(12, (long) (liveStream.isLocked() ? 1 : 0));
                statement.bindLong(13, (long) (liveStream.isHidden() ? 1 : 0));
                statement.bindLong(14, liveStream.getLastStopPosition());
                return;
            }
            case 2: {
                Notification notification = (Notification)object;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(notification, "entity");
                // Passes through nullif in the SQL, so an id of 0 reaches the table as NULL.
                statement.bindLong(1, notification.getId());
                String title = notification.getTitle();
                if (title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, title);
                }
                String body = notification.getBody();
                if (body == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, body);
                }
                statement.bindLong(4, notification.getReceiveTime());
                // The read flag is stored as 1 or 0.
                statement.bindLong(5, (long) (notification.getRead() ? 1 : 0));
                return;
            }
            case 3: {
                SearchItem searchItem = (SearchItem)object;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(searchItem, "entity");
                // Only the query text is written; it is the single column of search_history.
                statement.bindText(1, searchItem.getQuery());
                return;
            }
            case 4: {
                Category category = (SeriesCategory)object;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(category, "entity");
                statement.bindLong(1, category.getId());
                statement.bindText(2, category.getCategoryId());
                statement.bindText(3, category.getName());
                statement.bindLong(4, category.getParentId());
                statement.bindLong(5, category.getPlaylistId());
                statement.bindLong(6, category.getStreamsCount());
                return;
            }
            case 5: {
                SeriesStream seriesStream = (SeriesStream)object;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(seriesStream, "entity");
                // Twenty-one positions matching the series_streams column list: the
                // series-specific fields come first, and name, added, catId, icon, the three flags
                // and lastStopPosition take positions 14 to 21.
                statement.bindLong(1, seriesStream.getId());
                statement.bindLong(2, seriesStream.getPlaylistId());
                String cover = seriesStream.getCover();
                if (cover == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, cover);
                }
                String plot = seriesStream.getPlot();
                if (plot == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, plot);
                }
                String cast = seriesStream.getCast();
                if (cast == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, cast);
                }
                String director = seriesStream.getDirector();
                if (director == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, director);
                }
                String genre = seriesStream.getGenre();
                if (genre == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, genre);
                }
                String releaseDate = seriesStream.getReleaseDate();
                if (releaseDate == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, releaseDate);
                }
                String lastModified = seriesStream.getLastModified();
                if (lastModified == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, lastModified);
                }
                String rating = seriesStream.getRating();
                if (rating == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, rating);
                }
                // isWatched is stored as 1 or 0; lastStopSeason and lastStopEpisode are plain
                // integers.
                statement.bindLong(11, (long) (seriesStream.isWatched() ? 1 : 0));
                statement.bindLong(12, seriesStream.getLastStopSeason());
                statement.bindLong(13, seriesStream.getLastStopEpisode());
                statement.bindText(14, seriesStream.getName());
                String added = seriesStream.getAdded();
                if (added == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, added);
                }
                String catId = seriesStream.getCatId();
                if (catId == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, catId);
                }
                String icon = seriesStream.getIcon();
                if (icon == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, icon);
                }
                statement.bindLong(18, (long) (seriesStream.isFavorite() ? 1 : 0));
                statement.bindLong(19, (long) (seriesStream.isLocked() ? 1 : 0));
                statement.bindLong(20, (long) (seriesStream.isHidden() ? 1 : 0));
                statement.bindLong(21, seriesStream.getLastStopPosition());
                return;
            }
            case 6: {
                Category category = (VodCategory)object;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(category, "entity");
                statement.bindLong(1, category.getId());
                statement.bindText(2, category.getCategoryId());
                statement.bindText(3, category.getName());
                statement.bindLong(4, category.getParentId());
                statement.bindLong(5, category.getPlaylistId());
                statement.bindLong(6, category.getStreamsCount());
                return;
            }
        }
        // Reached for every kind not matched above, so any kind outside 0 to 6 is bound as a VOD
        // stream and its entity must be a VodStream.
        VodStream vodStream = (VodStream)object;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(vodStream, "entity");
        statement.bindLong(1, vodStream.getId());
        statement.bindLong(2, vodStream.getPlaylistId());
        // isAdult sits at position 3, before containerExtension, following the vod_streams column
        // order rather than the live stream layout.
        statement.bindLong(3, (long) (vodStream.isAdult() ? 1 : 0));
        String containerExtension = vodStream.getContainerExtension();
        if (containerExtension == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, containerExtension);
        }
        statement.bindText(5, vodStream.getDirectSource());
        statement.bindLong(6, (long) (vodStream.isWatched() ? 1 : 0));
        statement.bindText(7, vodStream.getName());
        String added = vodStream.getAdded();
        if (added == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, added);
        }
        String catId = vodStream.getCatId();
        if (catId == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, catId);
        }
        String icon = vodStream.getIcon();
        if (icon == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, icon);
        }
        statement.bindLong(11, (long) (vodStream.isFavorite() ? 1 : 0));
        statement.bindLong(12, (long) (vodStream.isLocked() ? 1 : 0));
        statement.bindLong(13, (long) (vodStream.isHidden() ? 1 : 0));
        statement.bindLong(14, vodStream.getLastStopPosition());
    }

    /**
     * The number of "?" placeholders equals the positions bind fills: 6 for each category table,
     * 14 for live and VOD streams, 5 for notifications, 1 for search history and 21 for series
     * streams.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0: {
                // nullif(?, 0) makes a bound id of 0 reach the table as NULL, while any other id
                // goes in unchanged; REPLACE overwrites a row that clashes on a unique key.
                return "INSERT OR REPLACE INTO `live_categories` (`id`,`categoryId`,`name`,`parentId`,`playlistId`,`streamsCount`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
            case 1: {
                // There is no nullif here, so the stream id is written as given, including 0.
                return "INSERT OR REPLACE INTO `live_streams` (`id`,`playlistId`,`videoSizeMode`,`num`,`epgChannelId`,`directSource`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isHidden`,`lastStopPosition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 2: {
                // Same nullif rule for notification ids; NotificationDao reads back the resulting
                // row id through insertAndReturnId.
                return "INSERT OR REPLACE INTO `notifications` (`id`,`title`,`body`,`receiveTime`,`read`) VALUES (nullif(?, 0),?,?,?,?)";
            }
            case 3: {
                // IGNORE instead of REPLACE: a query that clashes on a unique constraint is
                // skipped and the existing row is kept.
                return "INSERT OR IGNORE INTO `search_history` (`query`) VALUES (?)";
            }
            case 4: {
                return "INSERT OR REPLACE INTO `series_categories` (`id`,`categoryId`,`name`,`parentId`,`playlistId`,`streamsCount`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
            case 5: {
                return "INSERT OR REPLACE INTO `series_streams` (`id`,`playlistId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`isWatched`,`lastStopSeason`,`lastStopEpisode`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isHidden`,`lastStopPosition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 6: {
                return "INSERT OR REPLACE INTO `vod_categories` (`id`,`categoryId`,`name`,`parentId`,`playlistId`,`streamsCount`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        }
        // Default branch, matching bind's fallback to VodStream for any kind outside 0 to 6.
        return "INSERT OR REPLACE INTO `vod_streams` (`id`,`playlistId`,`isAdult`,`containerExtension`,`directSource`,`isWatched`,`name`,`added`,`catId`,`icon`,`isFavorite`,`isLocked`,`isHidden`,`lastStopPosition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
