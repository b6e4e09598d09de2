/*
 * Describes version 12 of the database schema for Room. It holds the DDL that creates nine app
 * tables plus room_master_table, the statements that drop those nine tables, and the expected
 * column layout used to validate an existing file. Room calls the hooks below at its own points in
 * the open. The three schema descriptions (createAllTables, dropAllTables and onValidateSchema)
 * must name the same tables and columns. The identity hash given to the superclass and the one
 * written into room_master_table tie a stored file to this schema. On each open the connection is
 * handed back to the database object so it can set up its invalidation tracker.
 */
package app.data.db;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.obletix.data.db.AppDB_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Holds no state besides db. Every hook gets the connection as an argument and keeps nothing
 * between calls, so the hooks do not depend on each other's results.
 */
public final class AppDbSchemaCallback extends RoomOpenDelegate {

    /**
     * The database whose initInvalidationTracker is handed the connection from onOpen.
     */
    public final AppDB_Impl db;

    /**
     * Only records the database object that onOpen calls back into; no SQL runs at construction.
     */
    public AppDbSchemaCallback(AppDB_Impl appDB_Impl) {
        // The first hash must match the identity_hash written into room_master_table by
        // createAllTables(); changing one without the other makes the stored and expected
        // identities disagree. The 12 is the schema version.
        super(12, "6fa00750cc5588a14bf7140dbf9bb3e5", "5511c2feddd16c637090a8c183ab5b46");
        // A null argument is accepted here but makes onOpen throw a NullPointerException on the
        // first open.
        db = appDB_Impl;
    }


    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // Every CREATE uses IF NOT EXISTS. Running this over a file that already has one of these
        // tables leaves that table and its rows untouched, even if its columns differ;
        // onValidateSchema is what would then report the difference.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `search_history` (`query` TEXT NOT NULL, PRIMARY KEY(`query`))");
        // id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite assigns the current
        // largest id plus one and may hand out a deleted top id again. lastUpdate and every column
        // from httpsPort through provider_icon are nullable; all others are NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `link` TEXT NOT NULL, `loadInfoStatus` TEXT NOT NULL, `lastUpdate` INTEGER, `liveCount` INTEGER NOT NULL, `vodCount` INTEGER NOT NULL, `seriesCount` INTEGER NOT NULL, `isDataLoaded` INTEGER NOT NULL, `savedLiveStreamIndex` INTEGER NOT NULL, `savedLiveCategoryIndex` INTEGER NOT NULL, `savedVodCategoryIndex` INTEGER NOT NULL, `savedSeriesCategoryIndex` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `httpsPort` TEXT, `port` TEXT, `rtmpPort` TEXT, `serverProtocol` TEXT, `timeNow` TEXT, `timestampNow` INTEGER, `timezone` TEXT, `url` TEXT, `activeConnectionsCount` TEXT, `allowedOutputFormats` TEXT, `auth` INTEGER, `createdAt` TEXT, `expDate` TEXT, `isTrial` TEXT, `maxConnections` TEXT, `message` TEXT, `status` TEXT, `username` TEXT, `password` TEXT, `provider_id` INTEGER, `provider_name` TEXT, `provider_icon` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite track the highest id in sqlite_sequence, so ids are not
        // reused after deletes. categoryId is TEXT and separate from the numeric id. No foreign
        // key ties playlistId to playlists, so deleting a playlist leaves its rows here unless the
        // caller deletes them too.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `live_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `streamsCount` INTEGER NOT NULL)");
        // Column for column the same as live_categories and series_categories. A layout change to
        // one of them means matching edits in its DDL, its drop and its validation map.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `vod_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `streamsCount` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `series_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `streamsCount` INTEGER NOT NULL)");
        // The key is the pair (id, playlistId), so the same stream id may appear once per
        // playlist. For example, id 7 can exist under playlists 1 and 2, but a second row for (7,
        // 1) breaks the primary key unless the insert uses a conflict clause.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `live_streams` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `videoSizeMode` INTEGER, `num` INTEGER NOT NULL, `epgChannelId` TEXT, `directSource` TEXT NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL, PRIMARY KEY(`id`, `playlistId`))");
        // Same composite key as live_streams. isAdult, isWatched and the flag columns are NOT NULL
        // with no DEFAULT, so every insert must supply them.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `vod_streams` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, `containerExtension` TEXT, `directSource` TEXT NOT NULL, `isWatched` INTEGER NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL, PRIMARY KEY(`id`, `playlistId`))");
        // Same composite key again. The resume point is spread over three NOT NULL integers,
        // lastStopSeason, lastStopEpisode and lastStopPosition, none with a DEFAULT.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `series_streams` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `isWatched` INTEGER NOT NULL, `lastStopSeason` INTEGER NOT NULL, `lastStopEpisode` INTEGER NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL, PRIMARY KEY(`id`, `playlistId`))");
        // AUTOINCREMENT like the category tables. Only title and body may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `body` TEXT, `receiveTime` INTEGER NOT NULL, `read` INTEGER NOT NULL)");
        // Not listed in dropAllTables, so this table and its hash outlive a destructive drop.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row. Running createAllTables again
        // overwrites the stored hash instead of adding a second row or failing on the primary key.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6fa00750cc5588a14bf7140dbf9bb3e5')");
    }


    /**
     * IF EXISTS turns each drop into a no-op for a table that is already gone, so this can run on
     * a partly built or older file without throwing. No table declares a foreign key, so the order
     * of the drops does not matter.
     */
    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Drops every app table but leaves room_master_table in place. Any table added to
        // createAllTables() must also be added here, or it survives the drop and its later CREATE
        // TABLE IF NOT EXISTS is skipped.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `search_history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `playlists`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `live_categories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `vod_categories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `series_categories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `live_streams`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `vod_streams`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `series_streams`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notifications`");
    }


    /**
     * Left empty: once createAllTables has run on a new file, no seed rows, triggers or views are
     * added.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
    }


    /**
     * Room calls this once the file is ready for use. It passes along the same connection it was
     * given and adds no SQL of its own.
     */
    @Override
    public final void onOpen(SQLiteConnection connection) {
        db.initInvalidationTracker(connection);
    }


    /**
     * Empty because createAllTables declares no FTS tables, so there are no sync triggers to put
     * back after a migration.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }


    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Removes Room's FTS sync triggers before migrations run, so they cannot fire against
        // tables being altered. This schema declares no FTS tables, so normally there is nothing
        // to remove.
        DBUtil.dropFtsSyncTriggers(connection);
    }


    // Compares every table against its expected schema and reports the first mismatch.
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // tableInfo holds the vod_streams read and tableInfo2 the expected series_streams info.
        // Both are assigned only inside the nested branches and used in the messages of those
        // branches.
        TableInfo tableInfo;
        TableInfo tableInfo2;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // In TableInfo.Column the fourth argument is the column's position in the primary key: 0
        // means not in the key, 1 the first key column, 2 the second. The boolean is NOT NULL. Both
        // must agree with the DDL in createAllTables().
        linkedHashMap.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are passed empty, so the expected info declares no foreign keys and no
        // indices. Adding either in createAllTables() without adding it here makes the comparison
        // fail.
        TableInfo tableInfo3 = new TableInfo("search_history", linkedHashMap, new LinkedHashSet(), new LinkedHashSet());
        // Reads the live file's columns, foreign keys and indices for the table. A table that does
        // not exist reads back with no columns, so equals fails and the Found part of the message
        // shows it empty.
        TableInfo tableInfoRead = TableInfo.read(connection, "search_history");
        // The checks nest in a fixed order: search_history, playlists, the three category tables,
        // the three stream tables, then notifications. A table is read only after every earlier
        // one matched, so just the first mismatch is reported and later tables are never examined.
        if (tableInfo3.equals(tableInfoRead)) {
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            // Column maps are compared as maps, so insertion order does not matter. What counts is
            // each entry's name, type, NOT NULL flag and key position.
            linkedHashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("loadInfoStatus", new TableInfo.Column("loadInfoStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // lastUpdate is the first nullable column here (false), matching its missing NOT NULL
            // in the DDL. Flipping only this boolean makes validation fail on files created from
            // the DDL.
            linkedHashMap2.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("liveCount", new TableInfo.Column("liveCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("vodCount", new TableInfo.Column("vodCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("seriesCount", new TableInfo.Column("seriesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("isDataLoaded", new TableInfo.Column("isDataLoaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("savedLiveStreamIndex", new TableInfo.Column("savedLiveStreamIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("savedLiveCategoryIndex", new TableInfo.Column("savedLiveCategoryIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("savedVodCategoryIndex", new TableInfo.Column("savedVodCategoryIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("savedSeriesCategoryIndex", new TableInfo.Column("savedSeriesCategoryIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // From here through provider_icon every column is nullable, mirroring the tail of the
            // playlists DDL.
            linkedHashMap2.put("httpsPort", new TableInfo.Column("httpsPort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("port", new TableInfo.Column("port", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("rtmpPort", new TableInfo.Column("rtmpPort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("serverProtocol", new TableInfo.Column("serverProtocol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("timeNow", new TableInfo.Column("timeNow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("timestampNow", new TableInfo.Column("timestampNow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("activeConnectionsCount", new TableInfo.Column("activeConnectionsCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("allowedOutputFormats", new TableInfo.Column("allowedOutputFormats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("auth", new TableInfo.Column("auth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("expDate", new TableInfo.Column("expDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("isTrial", new TableInfo.Column("isTrial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("maxConnections", new TableInfo.Column("maxConnections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("provider_id", new TableInfo.Column("provider_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("provider_name", new TableInfo.Column("provider_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            linkedHashMap2.put("provider_icon", new TableInfo.Column("provider_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // Expects 36 columns, with id as the only one that has a nonzero key position.
            TableInfo tableInfo4 = new TableInfo("playlists", linkedHashMap2, new LinkedHashSet(), new LinkedHashSet());
            TableInfo tableInfoRead2 = TableInfo.read(connection, "playlists");
            if (tableInfo4.equals(tableInfoRead2)) {
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                // The Column arguments have no place for AUTOINCREMENT, so this id is described
                // exactly like a plain INTEGER key at position 1.
                linkedHashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                linkedHashMap3.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                linkedHashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                linkedHashMap3.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                linkedHashMap3.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                linkedHashMap3.put("streamsCount", new TableInfo.Column("streamsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo tableInfo5 = new TableInfo("live_categories", linkedHashMap3, new LinkedHashSet(), new LinkedHashSet());
                TableInfo tableInfoRead3 = TableInfo.read(connection, "live_categories");
                if (tableInfo5.equals(tableInfoRead3)) {
                    LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                    linkedHashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                    linkedHashMap4.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    linkedHashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    linkedHashMap4.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    linkedHashMap4.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    linkedHashMap4.put("streamsCount", new TableInfo.Column("streamsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    // Same six-column description as live_categories, built as a fresh map because
                    // each TableInfo takes its own.
                    TableInfo tableInfo6 = new TableInfo("vod_categories", linkedHashMap4, new LinkedHashSet(), new LinkedHashSet());
                    TableInfo tableInfoRead4 = TableInfo.read(connection, "vod_categories");
                    if (tableInfo6.equals(tableInfoRead4)) {
                        LinkedHashMap linkedHashMap5 = new LinkedHashMap();
                        linkedHashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        linkedHashMap5.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        linkedHashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        linkedHashMap5.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        linkedHashMap5.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        linkedHashMap5.put("streamsCount", new TableInfo.Column("streamsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        TableInfo tableInfo7 = new TableInfo("series_categories", linkedHashMap5, new LinkedHashSet(), new LinkedHashSet());
                        TableInfo tableInfoRead5 = TableInfo.read(connection, "series_categories");
                        if (tableInfo7.equals(tableInfoRead5)) {
                            LinkedHashMap linkedHashMap6 = new LinkedHashMap();
                            // Key positions 1 here and 2 on playlistId encode PRIMARY KEY(id,
                            // playlistId) in that order. Swapping them, or reordering the key in
                            // the DDL, makes the check fail.
                            linkedHashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                            linkedHashMap6.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                            linkedHashMap6.put("videoSizeMode", new TableInfo.Column("videoSizeMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            linkedHashMap6.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            linkedHashMap6.put("epgChannelId", new TableInfo.Column("epgChannelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            linkedHashMap6.put("directSource", new TableInfo.Column("directSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            linkedHashMap6.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            linkedHashMap6.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            linkedHashMap6.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            linkedHashMap6.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            linkedHashMap6.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            linkedHashMap6.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            linkedHashMap6.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            linkedHashMap6.put("lastStopPosition", new TableInfo.Column("lastStopPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            // Fourteen columns, one entry per column in the live_streams DDL.
                            TableInfo tableInfo8 = new TableInfo("live_streams", linkedHashMap6, new LinkedHashSet(), new LinkedHashSet());
                            TableInfo tableInfoRead6 = TableInfo.read(connection, "live_streams");
                            if (tableInfo8.equals(tableInfoRead6)) {
                                LinkedHashMap linkedHashMap7 = new LinkedHashMap();
                                linkedHashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                                linkedHashMap7.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                                linkedHashMap7.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                linkedHashMap7.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                linkedHashMap7.put("directSource", new TableInfo.Column("directSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                linkedHashMap7.put("isWatched", new TableInfo.Column("isWatched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                linkedHashMap7.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                linkedHashMap7.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                linkedHashMap7.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                linkedHashMap7.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                linkedHashMap7.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                linkedHashMap7.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                linkedHashMap7.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                linkedHashMap7.put("lastStopPosition", new TableInfo.Column("lastStopPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                // vod_streams shares the composite key, name, added, catId, icon,
                                // the three flags and lastStopPosition with the other stream
                                // tables. It lacks videoSizeMode, num and epgChannelId and adds
                                // isAdult, containerExtension and isWatched.
                                TableInfo tableInfo9 = new TableInfo("vod_streams", linkedHashMap7, new LinkedHashSet(), new LinkedHashSet());
                                // Stored in the method-level tableInfo, which the vod_streams
                                // failure message prints as Found.
                                tableInfo = TableInfo.read(connection, "vod_streams");
                                if (tableInfo9.equals(tableInfo)) {
                                    LinkedHashMap linkedHashMap8 = new LinkedHashMap();
                                    linkedHashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("isWatched", new TableInfo.Column("isWatched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("lastStopSeason", new TableInfo.Column("lastStopSeason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("lastStopEpisode", new TableInfo.Column("lastStopEpisode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap8.put("lastStopPosition", new TableInfo.Column("lastStopPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    // Twenty-one columns; kept in the method-level tableInfo2 for
                                    // the failure message below.
                                    tableInfo2 = new TableInfo("series_streams", linkedHashMap8, new LinkedHashSet(), new LinkedHashSet());
                                    TableInfo tableInfoRead7 = TableInfo.read(connection, "series_streams");
                                    // Unlike the checks above, this test is inverted and returns
                                    // early. The result is the same: notifications is read only
                                    // after series_streams matched.
                                    if (!tableInfo2.equals(tableInfoRead7)) {
                                        // Each failure message gives the table name, the model
                                        // class name in parentheses, and then the expected and
                                        // found TableInfo text on separate lines.
                                        return new RoomOpenDelegate.ValidationResult(false, "series_streams(com.obletix.data.models.stream.series.SeriesStream).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead7);
                                    }
                                    LinkedHashMap linkedHashMap9 = new LinkedHashMap();
                                    linkedHashMap9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap9.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap9.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap9.put("receiveTime", new TableInfo.Column("receiveTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    linkedHashMap9.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                    TableInfo tableInfo10 = new TableInfo("notifications", linkedHashMap9, new LinkedHashSet(), new LinkedHashSet());
                                    TableInfo tableInfoRead8 = TableInfo.read(connection, "notifications");
                                    // The only path that reports success: all nine tables matched
                                    // in turn.
                                    if (tableInfo10.equals(tableInfoRead8)) {
                                        // The message is null only together with a true result.
                                        return new RoomOpenDelegate.ValidationResult(true, null);
                                    }
                                    // Reached only when the other eight tables matched and
                                    // notifications alone differs.
                                    return new RoomOpenDelegate.ValidationResult(false, "notifications(com.obletix.data.models.Notification).\n Expected:\n" + tableInfo10 + "\n Found:\n" + tableInfoRead8);
                                }
                                return new RoomOpenDelegate.ValidationResult(false, "vod_streams(com.obletix.data.models.stream.vod.VodStream).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfo);
                            }
                            return new RoomOpenDelegate.ValidationResult(false, "live_streams(com.obletix.data.models.stream.live.LiveStream).\n Expected:\n" + tableInfo8 + "\n Found:\n" + tableInfoRead6);
                        }
                        return new RoomOpenDelegate.ValidationResult(false, "series_categories(com.obletix.data.models.stream.series.SeriesCategory).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfoRead5);
                    }
                    return new RoomOpenDelegate.ValidationResult(false, "vod_categories(com.obletix.data.models.stream.vod.VodCategory).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoRead4);
                }
                return new RoomOpenDelegate.ValidationResult(false, "live_categories(com.obletix.data.models.stream.live.LiveCategory).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoRead3);
            }
            return new RoomOpenDelegate.ValidationResult(false, "playlists(com.obletix.data.models.Playlist).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoRead2);
        }
        // Reached when search_history differs or is absent; no other table is read in that case.
        return new RoomOpenDelegate.ValidationResult(false, "search_history(com.obletix.data.models.SearchItem).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead);
    }
}
