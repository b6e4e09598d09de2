package app.data.db;

import com.obletix.data.db.AppDB_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Schema open callback for AppDB_Impl: creates, drops and validates the tables of schema version
 * 12, identified by the hash passed to the superclass.
 */
public final class AppDbSchemaCallback extends e1.h_2 {

    /**
     * The database whose r() is handed the connection from s().
     */
    public final AppDB_Impl db;

    public AppDbSchemaCallback(AppDB_Impl appDB_Impl) {
        // The first hash must match the identity_hash written into room_master_table by a();
        // changing one without the other makes the stored and expected identities disagree. The 12
        // is the schema version.
        super("6fa00750cc5588a14bf7140dbf9bb3e5", 12, "559d18326a495b14d01ed61db023ff76");
        db = appDB_Impl;
    }


    @Override
    public final void a(b5.a_2 connection) {
        // The query text itself is the primary key, so each distinct search string is stored at
        // most once; inserting a duplicate query hits the key constraint.
        d8.f_2.f(connection, "CREATE TABLE IF NOT EXISTS `search_history` (`query` TEXT NOT NULL, PRIMARY KEY(`query`))");
        // Playlist id is a plain INTEGER primary key, not AUTOINCREMENT, so callers supply ids.
        // Columns from httpsPort onward are all nullable, so rows can exist before those values
        // are filled in.
        d8.f_2.f(connection, "CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `link` TEXT NOT NULL, `loadInfoStatus` TEXT NOT NULL, `lastUpdate` INTEGER, `liveCount` INTEGER NOT NULL, `vodCount` INTEGER NOT NULL, `seriesCount` INTEGER NOT NULL, `isDataLoaded` INTEGER NOT NULL, `savedLiveStreamIndex` INTEGER NOT NULL, `savedLiveCategoryIndex` INTEGER NOT NULL, `savedVodCategoryIndex` INTEGER NOT NULL, `savedSeriesCategoryIndex` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `httpsPort` TEXT, `port` TEXT, `rtmpPort` TEXT, `serverProtocol` TEXT, `timeNow` TEXT, `timestampNow` INTEGER, `timezone` TEXT, `url` TEXT, `activeConnectionsCount` TEXT, `allowedOutputFormats` TEXT, `auth` INTEGER, `createdAt` TEXT, `expDate` TEXT, `isTrial` TEXT, `maxConnections` TEXT, `message` TEXT, `status` TEXT, `username` TEXT, `password` TEXT, `provider_id` INTEGER, `provider_name` TEXT, `provider_icon` TEXT, PRIMARY KEY(`id`))");
        // Category ids are AUTOINCREMENT, unlike stream ids. playlistId is a plain column with no
        // foreign key, so deleting a playlist does not remove its categories here.
        d8.f_2.f(connection, "CREATE TABLE IF NOT EXISTS `live_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `streamsCount` INTEGER NOT NULL)");
        d8.f_2.f(connection, "CREATE TABLE IF NOT EXISTS `vod_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `streamsCount` INTEGER NOT NULL)");
        d8.f_2.f(connection, "CREATE TABLE IF NOT EXISTS `series_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `streamsCount` INTEGER NOT NULL)");
        // Stream keys are composite (id, playlistId), so the same stream id may appear once per
        // playlist without colliding.
        d8.f_2.f(connection, "CREATE TABLE IF NOT EXISTS `live_streams` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `videoSizeMode` INTEGER, `num` INTEGER NOT NULL, `epgChannelId` TEXT, `directSource` TEXT NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL, PRIMARY KEY(`id`, `playlistId`))");
        d8.f_2.f(connection, "CREATE TABLE IF NOT EXISTS `vod_streams` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, `containerExtension` TEXT, `directSource` TEXT NOT NULL, `isWatched` INTEGER NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL, PRIMARY KEY(`id`, `playlistId`))");
        // Series rows add season and episode resume fields to the lastStopPosition that live and
        // vod streams also carry.
        d8.f_2.f(connection, "CREATE TABLE IF NOT EXISTS `series_streams` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `isWatched` INTEGER NOT NULL, `lastStopSeason` INTEGER NOT NULL, `lastStopEpisode` INTEGER NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL, PRIMARY KEY(`id`, `playlistId`))");
        d8.f_2.f(connection, "CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `body` TEXT, `receiveTime` INTEGER NOT NULL, `read` INTEGER NOT NULL)");
        // Bookkeeping table that stores the schema identity hash in a single row.
        d8.f_2.f(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the fixed key this bookkeeping row is written under. INSERT OR REPLACE
        // keeps rerunning harmless, and the hash literal must equal the first constructor
        // argument.
        d8.f_2.f(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6fa00750cc5588a14bf7140dbf9bb3e5')");
    }


    @Override
    public final void c(b5.a_2 connection) {
        // Drops every app table but leaves room_master_table in place. Any table added to a() must
        // also be added here, or it survives the drop and its later CREATE TABLE IF NOT EXISTS is
        // skipped.
        d8.f_2.f(connection, "DROP TABLE IF EXISTS `search_history`");
        d8.f_2.f(connection, "DROP TABLE IF EXISTS `playlists`");
        d8.f_2.f(connection, "DROP TABLE IF EXISTS `live_categories`");
        d8.f_2.f(connection, "DROP TABLE IF EXISTS `vod_categories`");
        d8.f_2.f(connection, "DROP TABLE IF EXISTS `series_categories`");
        d8.f_2.f(connection, "DROP TABLE IF EXISTS `live_streams`");
        d8.f_2.f(connection, "DROP TABLE IF EXISTS `vod_streams`");
        d8.f_2.f(connection, "DROP TABLE IF EXISTS `series_streams`");
        d8.f_2.f(connection, "DROP TABLE IF EXISTS `notifications`");
    }


    /**
     * Intentionally empty override; no work is done on this callback.
     */
    @Override
    public final void r(b5.a_2 connection) {
    }


    @Override
    public final void s(b5.a_2 connection) {
        // Forwards the connection to the owning database.
        db.r(connection);
    }


    @Override
    public final void t(b5.a_2 connection) {
    }


    @Override
    public final void u(b5.a_2 connection) {
        // Delegates to a helper that receives only the connection; the helper's own code decides
        // what it does with it.
        com.google.android.gms.internal.measurement.g5_2.p(connection);
    }


    // Compares every table against its expected schema and reports the first mismatch.
    @Override
    public final q7.a_2 v(b5.a_2 connection) {
        y4.i_2 tableInfo;
        y4.i_2 tableInfo2;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // In y4.f_2 the first argument is the column's position in the primary key: 0 means not in
        // the key, 1 the first key column, 2 the second. The final boolean is NOT NULL. Both must
        // agree with the DDL in a().
        linkedHashMap.put("query", new y4.f_2(1, 1, "query", "TEXT", null, true));
        // Both sets are passed empty, so the expected info declares no foreign keys and no
        // indices. Adding either in a() without adding it here makes the comparison fail.
        y4.i_2 tableInfo3 = new y4.i_2("search_history", linkedHashMap, new LinkedHashSet(), new LinkedHashSet());
        y4.i_2 tableInfoRead = t4.w_2.m(connection, "search_history");
        if (tableInfo3.equals(tableInfoRead)) {
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            linkedHashMap2.put("id", new y4.f_2(1, 1, "id", "INTEGER", null, true));
            linkedHashMap2.put("name", new y4.f_2(0, 1, "name", "TEXT", null, true));
            linkedHashMap2.put("link", new y4.f_2(0, 1, "link", "TEXT", null, true));
            linkedHashMap2.put("loadInfoStatus", new y4.f_2(0, 1, "loadInfoStatus", "TEXT", null, true));
            // lastUpdate is the one nullable column before httpsPort, which matches its missing
            // NOT NULL in the DDL.
            linkedHashMap2.put("lastUpdate", new y4.f_2(0, 1, "lastUpdate", "INTEGER", null, false));
            linkedHashMap2.put("liveCount", new y4.f_2(0, 1, "liveCount", "INTEGER", null, true));
            linkedHashMap2.put("vodCount", new y4.f_2(0, 1, "vodCount", "INTEGER", null, true));
            linkedHashMap2.put("seriesCount", new y4.f_2(0, 1, "seriesCount", "INTEGER", null, true));
            linkedHashMap2.put("isDataLoaded", new y4.f_2(0, 1, "isDataLoaded", "INTEGER", null, true));
            linkedHashMap2.put("savedLiveStreamIndex", new y4.f_2(0, 1, "savedLiveStreamIndex", "INTEGER", null, true));
            linkedHashMap2.put("savedLiveCategoryIndex", new y4.f_2(0, 1, "savedLiveCategoryIndex", "INTEGER", null, true));
            linkedHashMap2.put("savedVodCategoryIndex", new y4.f_2(0, 1, "savedVodCategoryIndex", "INTEGER", null, true));
            linkedHashMap2.put("savedSeriesCategoryIndex", new y4.f_2(0, 1, "savedSeriesCategoryIndex", "INTEGER", null, true));
            linkedHashMap2.put("isDefault", new y4.f_2(0, 1, "isDefault", "INTEGER", null, true));
            linkedHashMap2.put("httpsPort", new y4.f_2(0, 1, "httpsPort", "TEXT", null, false));
            linkedHashMap2.put("port", new y4.f_2(0, 1, "port", "TEXT", null, false));
            linkedHashMap2.put("rtmpPort", new y4.f_2(0, 1, "rtmpPort", "TEXT", null, false));
            linkedHashMap2.put("serverProtocol", new y4.f_2(0, 1, "serverProtocol", "TEXT", null, false));
            linkedHashMap2.put("timeNow", new y4.f_2(0, 1, "timeNow", "TEXT", null, false));
            linkedHashMap2.put("timestampNow", new y4.f_2(0, 1, "timestampNow", "INTEGER", null, false));
            linkedHashMap2.put("timezone", new y4.f_2(0, 1, "timezone", "TEXT", null, false));
            linkedHashMap2.put("url", new y4.f_2(0, 1, "url", "TEXT", null, false));
            linkedHashMap2.put("activeConnectionsCount", new y4.f_2(0, 1, "activeConnectionsCount", "TEXT", null, false));
            linkedHashMap2.put("allowedOutputFormats", new y4.f_2(0, 1, "allowedOutputFormats", "TEXT", null, false));
            linkedHashMap2.put("auth", new y4.f_2(0, 1, "auth", "INTEGER", null, false));
            linkedHashMap2.put("createdAt", new y4.f_2(0, 1, "createdAt", "TEXT", null, false));
            linkedHashMap2.put("expDate", new y4.f_2(0, 1, "expDate", "TEXT", null, false));
            linkedHashMap2.put("isTrial", new y4.f_2(0, 1, "isTrial", "TEXT", null, false));
            linkedHashMap2.put("maxConnections", new y4.f_2(0, 1, "maxConnections", "TEXT", null, false));
            linkedHashMap2.put("message", new y4.f_2(0, 1, "message", "TEXT", null, false));
            linkedHashMap2.put("status", new y4.f_2(0, 1, "status", "TEXT", null, false));
            linkedHashMap2.put("username", new y4.f_2(0, 1, "username", "TEXT", null, false));
            linkedHashMap2.put("password", new y4.f_2(0, 1, "password", "TEXT", null, false));
            linkedHashMap2.put("provider_id", new y4.f_2(0, 1, "provider_id", "INTEGER", null, false));
            linkedHashMap2.put("provider_name", new y4.f_2(0, 1, "provider_name", "TEXT", null, false));
            linkedHashMap2.put("provider_icon", new y4.f_2(0, 1, "provider_icon", "TEXT", null, false));
            y4.i_2 tableInfo4 = new y4.i_2("playlists", linkedHashMap2, new LinkedHashSet(), new LinkedHashSet());
            y4.i_2 tableInfoRead2 = t4.w_2.m(connection, "playlists");
            if (tableInfo4.equals(tableInfoRead2)) {
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                linkedHashMap3.put("id", new y4.f_2(1, 1, "id", "INTEGER", null, true));
                linkedHashMap3.put("categoryId", new y4.f_2(0, 1, "categoryId", "TEXT", null, true));
                linkedHashMap3.put("name", new y4.f_2(0, 1, "name", "TEXT", null, true));
                linkedHashMap3.put("parentId", new y4.f_2(0, 1, "parentId", "INTEGER", null, true));
                linkedHashMap3.put("playlistId", new y4.f_2(0, 1, "playlistId", "INTEGER", null, true));
                linkedHashMap3.put("streamsCount", new y4.f_2(0, 1, "streamsCount", "INTEGER", null, true));
                y4.i_2 tableInfo5 = new y4.i_2("live_categories", linkedHashMap3, new LinkedHashSet(), new LinkedHashSet());
                y4.i_2 tableInfoRead3 = t4.w_2.m(connection, "live_categories");
                if (tableInfo5.equals(tableInfoRead3)) {
                    LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                    linkedHashMap4.put("id", new y4.f_2(1, 1, "id", "INTEGER", null, true));
                    linkedHashMap4.put("categoryId", new y4.f_2(0, 1, "categoryId", "TEXT", null, true));
                    linkedHashMap4.put("name", new y4.f_2(0, 1, "name", "TEXT", null, true));
                    linkedHashMap4.put("parentId", new y4.f_2(0, 1, "parentId", "INTEGER", null, true));
                    linkedHashMap4.put("playlistId", new y4.f_2(0, 1, "playlistId", "INTEGER", null, true));
                    linkedHashMap4.put("streamsCount", new y4.f_2(0, 1, "streamsCount", "INTEGER", null, true));
                    y4.i_2 tableInfo6 = new y4.i_2("vod_categories", linkedHashMap4, new LinkedHashSet(), new LinkedHashSet());
                    y4.i_2 tableInfoRead4 = t4.w_2.m(connection, "vod_categories");
                    if (tableInfo6.equals(tableInfoRead4)) {
                        LinkedHashMap linkedHashMap5 = new LinkedHashMap();
                        linkedHashMap5.put("id", new y4.f_2(1, 1, "id", "INTEGER", null, true));
                        linkedHashMap5.put("categoryId", new y4.f_2(0, 1, "categoryId", "TEXT", null, true));
                        linkedHashMap5.put("name", new y4.f_2(0, 1, "name", "TEXT", null, true));
                        linkedHashMap5.put("parentId", new y4.f_2(0, 1, "parentId", "INTEGER", null, true));
                        linkedHashMap5.put("playlistId", new y4.f_2(0, 1, "playlistId", "INTEGER", null, true));
                        linkedHashMap5.put("streamsCount", new y4.f_2(0, 1, "streamsCount", "INTEGER", null, true));
                        y4.i_2 tableInfo7 = new y4.i_2("series_categories", linkedHashMap5, new LinkedHashSet(), new LinkedHashSet());
                        y4.i_2 tableInfoRead5 = t4.w_2.m(connection, "series_categories");
                        if (tableInfo7.equals(tableInfoRead5)) {
                            LinkedHashMap linkedHashMap6 = new LinkedHashMap();
                            linkedHashMap6.put("id", new y4.f_2(1, 1, "id", "INTEGER", null, true));
                            // A key position of 2 marks playlistId as the second column of the
                            // composite key (id, playlistId). Swapping it with id's 1 fails the
                            // check even when the table is otherwise identical.
                            linkedHashMap6.put("playlistId", new y4.f_2(2, 1, "playlistId", "INTEGER", null, true));
                            linkedHashMap6.put("videoSizeMode", new y4.f_2(0, 1, "videoSizeMode", "INTEGER", null, false));
                            linkedHashMap6.put("num", new y4.f_2(0, 1, "num", "INTEGER", null, true));
                            linkedHashMap6.put("epgChannelId", new y4.f_2(0, 1, "epgChannelId", "TEXT", null, false));
                            linkedHashMap6.put("directSource", new y4.f_2(0, 1, "directSource", "TEXT", null, true));
                            linkedHashMap6.put("name", new y4.f_2(0, 1, "name", "TEXT", null, true));
                            linkedHashMap6.put("added", new y4.f_2(0, 1, "added", "TEXT", null, false));
                            linkedHashMap6.put("catId", new y4.f_2(0, 1, "catId", "TEXT", null, false));
                            linkedHashMap6.put("icon", new y4.f_2(0, 1, "icon", "TEXT", null, false));
                            linkedHashMap6.put("isFavorite", new y4.f_2(0, 1, "isFavorite", "INTEGER", null, true));
                            linkedHashMap6.put("isLocked", new y4.f_2(0, 1, "isLocked", "INTEGER", null, true));
                            linkedHashMap6.put("isHidden", new y4.f_2(0, 1, "isHidden", "INTEGER", null, true));
                            linkedHashMap6.put("lastStopPosition", new y4.f_2(0, 1, "lastStopPosition", "INTEGER", null, true));
                            y4.i_2 tableInfo8 = new y4.i_2("live_streams", linkedHashMap6, new LinkedHashSet(), new LinkedHashSet());
                            y4.i_2 tableInfoRead6 = t4.w_2.m(connection, "live_streams");
                            if (tableInfo8.equals(tableInfoRead6)) {
                                LinkedHashMap linkedHashMap7 = new LinkedHashMap();
                                linkedHashMap7.put("id", new y4.f_2(1, 1, "id", "INTEGER", null, true));
                                linkedHashMap7.put("playlistId", new y4.f_2(2, 1, "playlistId", "INTEGER", null, true));
                                linkedHashMap7.put("isAdult", new y4.f_2(0, 1, "isAdult", "INTEGER", null, true));
                                linkedHashMap7.put("containerExtension", new y4.f_2(0, 1, "containerExtension", "TEXT", null, false));
                                linkedHashMap7.put("directSource", new y4.f_2(0, 1, "directSource", "TEXT", null, true));
                                linkedHashMap7.put("isWatched", new y4.f_2(0, 1, "isWatched", "INTEGER", null, true));
                                linkedHashMap7.put("name", new y4.f_2(0, 1, "name", "TEXT", null, true));
                                linkedHashMap7.put("added", new y4.f_2(0, 1, "added", "TEXT", null, false));
                                linkedHashMap7.put("catId", new y4.f_2(0, 1, "catId", "TEXT", null, false));
                                linkedHashMap7.put("icon", new y4.f_2(0, 1, "icon", "TEXT", null, false));
                                linkedHashMap7.put("isFavorite", new y4.f_2(0, 1, "isFavorite", "INTEGER", null, true));
                                linkedHashMap7.put("isLocked", new y4.f_2(0, 1, "isLocked", "INTEGER", null, true));
                                linkedHashMap7.put("isHidden", new y4.f_2(0, 1, "isHidden", "INTEGER", null, true));
                                linkedHashMap7.put("lastStopPosition", new y4.f_2(0, 1, "lastStopPosition", "INTEGER", null, true));
                                y4.i_2 tableInfo9 = new y4.i_2("vod_streams", linkedHashMap7, new LinkedHashSet(), new LinkedHashSet());
                                // Read into the outer variable so the vod_streams failure message
                                // below can still reach it after this nested block.
                                tableInfo = t4.w_2.m(connection, "vod_streams");
                                if (tableInfo9.equals(tableInfo)) {
                                    LinkedHashMap linkedHashMap8 = new LinkedHashMap();
                                    linkedHashMap8.put("id", new y4.f_2(1, 1, "id", "INTEGER", null, true));
                                    linkedHashMap8.put("playlistId", new y4.f_2(2, 1, "playlistId", "INTEGER", null, true));
                                    linkedHashMap8.put("cover", new y4.f_2(0, 1, "cover", "TEXT", null, false));
                                    linkedHashMap8.put("plot", new y4.f_2(0, 1, "plot", "TEXT", null, false));
                                    linkedHashMap8.put("cast", new y4.f_2(0, 1, "cast", "TEXT", null, false));
                                    linkedHashMap8.put("director", new y4.f_2(0, 1, "director", "TEXT", null, false));
                                    linkedHashMap8.put("genre", new y4.f_2(0, 1, "genre", "TEXT", null, false));
                                    linkedHashMap8.put("releaseDate", new y4.f_2(0, 1, "releaseDate", "TEXT", null, false));
                                    linkedHashMap8.put("lastModified", new y4.f_2(0, 1, "lastModified", "TEXT", null, false));
                                    linkedHashMap8.put("rating", new y4.f_2(0, 1, "rating", "TEXT", null, false));
                                    linkedHashMap8.put("isWatched", new y4.f_2(0, 1, "isWatched", "INTEGER", null, true));
                                    linkedHashMap8.put("lastStopSeason", new y4.f_2(0, 1, "lastStopSeason", "INTEGER", null, true));
                                    linkedHashMap8.put("lastStopEpisode", new y4.f_2(0, 1, "lastStopEpisode", "INTEGER", null, true));
                                    linkedHashMap8.put("name", new y4.f_2(0, 1, "name", "TEXT", null, true));
                                    linkedHashMap8.put("added", new y4.f_2(0, 1, "added", "TEXT", null, false));
                                    linkedHashMap8.put("catId", new y4.f_2(0, 1, "catId", "TEXT", null, false));
                                    linkedHashMap8.put("icon", new y4.f_2(0, 1, "icon", "TEXT", null, false));
                                    linkedHashMap8.put("isFavorite", new y4.f_2(0, 1, "isFavorite", "INTEGER", null, true));
                                    linkedHashMap8.put("isLocked", new y4.f_2(0, 1, "isLocked", "INTEGER", null, true));
                                    linkedHashMap8.put("isHidden", new y4.f_2(0, 1, "isHidden", "INTEGER", null, true));
                                    linkedHashMap8.put("lastStopPosition", new y4.f_2(0, 1, "lastStopPosition", "INTEGER", null, true));
                                    // Assigned to the outer variable, unlike the other tables, so
                                    // the value stays in scope when this block returns early.
                                    tableInfo2 = new y4.i_2("series_streams", linkedHashMap8, new LinkedHashSet(), new LinkedHashSet());
                                    y4.i_2 tableInfoRead7 = t4.w_2.m(connection, "series_streams");
                                    // This table's check is inverted so it returns early on
                                    // failure, which keeps the notifications check outside another
                                    // level of nesting.
                                    if (!tableInfo2.equals(tableInfoRead7)) {
                                        // Failure messages name the table, the model class in
                                        // parentheses, then the expected and found info, so a
                                        // mismatch can be traced to its entity.
                                        return new q7.a_2(false, "series_streams(com.obletix.data.models.stream.series.SeriesStream).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead7, 1);
                                    }
                                    LinkedHashMap linkedHashMap9 = new LinkedHashMap();
                                    linkedHashMap9.put("id", new y4.f_2(1, 1, "id", "INTEGER", null, true));
                                    linkedHashMap9.put("title", new y4.f_2(0, 1, "title", "TEXT", null, false));
                                    linkedHashMap9.put("body", new y4.f_2(0, 1, "body", "TEXT", null, false));
                                    linkedHashMap9.put("receiveTime", new y4.f_2(0, 1, "receiveTime", "INTEGER", null, true));
                                    linkedHashMap9.put("read", new y4.f_2(0, 1, "read", "INTEGER", null, true));
                                    y4.i_2 tableInfo10 = new y4.i_2("notifications", linkedHashMap9, new LinkedHashSet(), new LinkedHashSet());
                                    y4.i_2 tableInfoRead8 = t4.w_2.m(connection, "notifications");
                                    if (tableInfo10.equals(tableInfoRead8)) {
                                        // Success is returned only after all nine tables have
                                        // matched; the null message means there is nothing to
                                        // report.
                                        return new q7.a_2(true, null, 1);
                                    }
                                    return new q7.a_2(false, "notifications(com.obletix.data.models.Notification).\n Expected:\n" + tableInfo10 + "\n Found:\n" + tableInfoRead8, 1);
                                }
                                return new q7.a_2(false, "vod_streams(com.obletix.data.models.stream.vod.VodStream).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfo, 1);
                            }
                            return new q7.a_2(false, "live_streams(com.obletix.data.models.stream.live.LiveStream).\n Expected:\n" + tableInfo8 + "\n Found:\n" + tableInfoRead6, 1);
                        }
                        return new q7.a_2(false, "series_categories(com.obletix.data.models.stream.series.SeriesCategory).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfoRead5, 1);
                    }
                    return new q7.a_2(false, "vod_categories(com.obletix.data.models.stream.vod.VodCategory).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoRead4, 1);
                }
                return new q7.a_2(false, "live_categories(com.obletix.data.models.stream.live.LiveCategory).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoRead3, 1);
            }
            return new q7.a_2(false, "playlists(com.obletix.data.models.Playlist).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoRead2, 1);
        }
        return new q7.a_2(false, "search_history(com.obletix.data.models.SearchItem).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead, 1);
    }
}
