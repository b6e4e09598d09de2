/*
 * Writes an old-schema SQLite file by hand, then opens it through AppDB so Room upgrades it, and
 * checks the upgraded rows column by column. A second test opens with no file written first and
 * checks the fresh database. Each test goes through open(), which drops the AppDB singleton so
 * that getInstance opens the file anew. rows() turns any query into strings of pipe-joined
 * columns, so whole rows can be compared as one list.
 */
package com.obletix.data

import android.database.sqlite.SQLiteDatabase
import com.obletix.data.db.AppDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Opening an old database upgrades it to version 12 and keeps the user's rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDBUpgradeTest {
    /**
     * A getter, so each use asks Robolectric for the current test's application instead of one
     * captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Without clearing instance, getInstance could return a database already open from an earlier
     * test, and the version-2 file would never be read or upgraded.
     */
    private fun open(): AppDB {
        AppDB.instance = null
        return AppDB.getInstance(app)
    }

    /**
     * Each row becomes its columns joined with "|", with SQL NULL written as null. The sequence
     * ends when moveToNext returns false, and use closes the cursor.
     */
    private fun rows(db: AppDB, sql: String) = db.query(sql, null).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "null" } else null }.toList()
    }

    @Test
    fun version2DatabaseOpensAsVersion12WithItsRows() = runBlocking(Dispatchers.IO) {
        // The directory of the database path may not exist yet in a fresh Robolectric sandbox, so
        // it is created before SQLite writes the file.
        val file = app.getDatabasePath("stream_data").apply { parentFile!!.mkdirs() }
        // The version-2 tables: those of version 12 before the steps 2->3 ... 11->12 changed them.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            listOf(
                "CREATE TABLE `playlists` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `link` TEXT NOT NULL, `loadInfoStatus` TEXT NOT NULL, `lastUpdate` INTEGER, `liveCount` INTEGER NOT NULL, `vodCount` INTEGER NOT NULL, `seriesCount` INTEGER NOT NULL, `isDataLoaded` INTEGER NOT NULL, `savedLiveStreamIndex` INTEGER NOT NULL, `savedLiveCategoryIndex` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `httpsPort` TEXT, `port` TEXT, `rtmpPort` TEXT, `serverProtocol` TEXT, `timeNow` TEXT, `timestampNow` INTEGER, `timezone` TEXT, `url` TEXT, `activeConnectionsCount` TEXT, `allowedOutputFormats` TEXT, `auth` INTEGER, `createdAt` TEXT, `expDate` TEXT, `isTrial` TEXT, `maxConnections` TEXT, `message` TEXT, `status` TEXT, `username` TEXT, `password` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE `live_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `streamsCount` INTEGER NOT NULL)",
                "CREATE TABLE `vod_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `streamsCount` INTEGER NOT NULL)",
                "CREATE TABLE `series_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `streamsCount` INTEGER NOT NULL)",
                "CREATE TABLE `live_streams` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `epgChannelId` TEXT, `directSource` TEXT NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `vod_streams` (`id` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, `containerExtension` TEXT, `directSource` TEXT NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `playlistId` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL, PRIMARY KEY(`id`, `playlistId`))",
                "CREATE TABLE `series_streams` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `isWatched` INTEGER NOT NULL, `lastStopSeason` INTEGER NOT NULL, `lastStopEpisode` INTEGER NOT NULL, `name` TEXT NOT NULL, `added` TEXT, `catId` TEXT, `icon` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `lastStopPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `body` TEXT, `receiveTime` INTEGER NOT NULL, `read` INTEGER NOT NULL)",
                "INSERT INTO playlists (id, name, link, loadInfoStatus, liveCount, vodCount, seriesCount, isDataLoaded, savedLiveStreamIndex, savedLiveCategoryIndex, isDefault) VALUES (3, 'Home', 'http://127.0.0.1:18480/get.php?username=demo&password=demo123', 'ACTIVE', 2, 1, 1, 1, 4, 2, 1)",
                "INSERT INTO live_streams VALUES (101, 3, 1, '', '', 'News One', NULL, '1', NULL, 1, 0, 1, 0, 0), (102, 3, 2, '', '', 'City News', NULL, '1', NULL, 0, 1, 0, 0, 0)",
                "INSERT INTO vod_streams VALUES (201, 0, 'mp4', '', 'The Long Chase', NULL, '10', NULL, 3, 0, 0, 1, 0, 90000)",
                "INSERT INTO series_streams VALUES (301, 3, NULL, 'Plot', 'Cast', 'Dir', 'Drama', '2021', '0', '7', 0, 1, 2, 'Harbour Lights', NULL, '20', NULL, 1, 0, 0, 0)",
                "INSERT INTO notifications (title, body, receiveTime, read) VALUES ('News', 'Hello', 5, 0)",
            ).forEach(old::execSQL)
            // user_version 2 makes Room treat the file as version 2 and run every step up to 12;
            // the tables alone carry no version.
            old.version = 2
        }

        val db = open()
        // Room opens the file lazily, so reading the version here is what runs the steps and opens
        // it.
        assertEquals(12, db.openHelper.readableDatabase.version)
        // 4->5 reset the saved positions; 5->6 added the provider columns; 9->10 dropped live isWatched.
        assertEquals(listOf("3|Home|0|0|0|0|null"), rows(db, "SELECT id, name, savedLiveStreamIndex, savedLiveCategoryIndex, savedVodCategoryIndex, savedSeriesCategoryIndex, provider_name FROM playlists"))
        // Stream 101 was stored with isFavorite 1 and isLocked 0, and 102 the other way round.
        // Both flags survive, and videoSizeMode, which version 2 lacked, is null for these old
        // rows.
        assertEquals(listOf("101|1|0|null", "102|0|1|null"), rows(db, "SELECT id, isFavorite, isLocked, videoSizeMode FROM live_streams ORDER BY id"))
        // Vod 201 keeps isWatched 1 and its stop position of 90000, even though the live isWatched
        // column was dropped.
        assertEquals(listOf("201|1|90000"), rows(db, "SELECT id, isWatched, lastStopPosition FROM vod_streams"))
        // Series 301 keeps season 1, episode 2 and its favourite flag.
        assertEquals(listOf("301|1|2|1"), rows(db, "SELECT id, lastStopSeason, lastStopEpisode, isFavorite FROM series_streams"))
        assertEquals(listOf("News|Hello"), rows(db, "SELECT title, body FROM notifications"))
        // search_history is not among the version-2 tables, so this query succeeds only if a step
        // created it; it must be empty.
        assertEquals(emptyList<String>(), rows(db, "SELECT * FROM search_history"))
        // room_master_table holds the schema identity Room checks when it opens. The upgraded file
        // must carry the same hash a new install gets, which the second test checks.
        assertEquals(listOf("6fa00750cc5588a14bf7140dbf9bb3e5"), rows(db, "SELECT identity_hash FROM room_master_table"))
        // Reading through the DAO as well shows that the upgraded playlist row still maps to its
        // entity.
        assertEquals("Home", db.playlistSource().findPlaylist(3)!!.name)
    }

    @Test
    fun newInstallCreatesVersion12() = runBlocking(Dispatchers.IO) {
        // With the singleton cleared, this checks the database that getInstance sets up by itself:
        // version 12, the same identity hash and no playlists.
        val db = open()
        assertEquals(12, db.openHelper.writableDatabase.version)
        assertEquals(listOf("6fa00750cc5588a14bf7140dbf9bb3e5"), rows(db, "SELECT identity_hash FROM room_master_table"))
        assertEquals(emptyList<String>(), rows(db, "SELECT id FROM playlists"))
    }
}
