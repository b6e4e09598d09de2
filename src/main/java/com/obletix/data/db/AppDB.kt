package com.obletix.data.db

import app.data.db.NotificationDao
import app.data.db.PlaylistDatabaseHolder
import app.data.db.PlaylistSource
import app.data.db.SeriesStreamSource
import app.data.db.StreamDao
import app.data.db.StreamDatabaseMigration
import app.data.db.VodStreamSource
import com.obletix.data.models.stream.Stream
import android.content.Context
import androidx.room.RoomDatabase
import app.data.db.StreamDatabases

/**
 * Declares one accessor per stream type, plus search items, notifications and playlists, over RoomDatabase.
 */
abstract class AppDB : RoomDatabase() {

    abstract fun getSearchItemDao(): PlaylistDatabaseHolder
    abstract fun getLiveStreamDao(): StreamDao
    abstract fun getVodStreamDao(): VodStreamSource
    abstract fun getSeriesStreamDao(): SeriesStreamSource
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getPlaylistDao(): PlaylistSource

    /**
     * Deletes the categories, then the streams, of each stream type of one playlist, so a reload
     * writes its rows into empty tables (categories have generated ids and would repeat).
     */
    suspend fun deleteStreamsAndCategories(playlistId: Int) {
        getLiveStreamDao().deleteCategories(playlistId)
        getSeriesStreamDao().deleteCategories(playlistId)
        getVodStreamDao().deleteCategories(playlistId)

        // Streams are deleted only after all three category tables for the same playlist.
        getLiveStreamDao().deleteStreams(playlistId)
        getSeriesStreamDao().deleteStreams(playlistId)
        getVodStreamDao().deleteStreams(playlistId)
    }

    /** Removes the playlist's categories and streams (the playlist row stays). */
    suspend fun deletePlaylistData(playlistId: Int) = deleteStreamsAndCategories(playlistId)

    // The accessor names the callers use
    fun streamDao(): StreamDao = getLiveStreamDao()
    fun liveStreamDao(): StreamDao = getLiveStreamDao()
    fun vodStreamDao(): VodStreamSource = getVodStreamDao()
    fun seriesStreamDao(): SeriesStreamSource = getSeriesStreamDao()
    fun historyDao(): PlaylistSource = getPlaylistDao()
    fun playlistSource(): PlaylistSource = getPlaylistDao()
    fun playlistDao(): PlaylistSource = getPlaylistDao()
    fun notificationDao(): NotificationDao = getNotificationDao()
    fun searchItemDao(): PlaylistDatabaseHolder = getSearchItemDao()

    /** The worker's name for getFlaggedStreams. */
    suspend fun getStreamFlags(playlistId: Int) = getFlaggedStreams(playlistId)

    // Streams of the playlist that carry each user flag, grouped by flag and stream type
    suspend fun getFlaggedStreams(playlistId: Int) = mapOf(
        "favs" to mapOf(
            "live" to getLiveStreamDao().getStreamsByFlags(playlistId, mapOf(Stream.BooleanColumns.IS_FAVORITE to true)),
            "vod" to getVodStreamDao().getStreamsByFlags(playlistId, mapOf(Stream.BooleanColumns.IS_FAVORITE to true)),
            "series" to getSeriesStreamDao().getStreamsByFlags(playlistId, mapOf(Stream.BooleanColumns.IS_FAVORITE to true))
        ),
        "locked" to mapOf(
            "live" to getLiveStreamDao().getStreamsByFlags(playlistId, mapOf(Stream.BooleanColumns.IS_LOCKED to true)),
            "vod" to getVodStreamDao().getStreamsByFlags(playlistId, mapOf(Stream.BooleanColumns.IS_LOCKED to true)),
            "series" to getSeriesStreamDao().getStreamsByFlags(playlistId, mapOf(Stream.BooleanColumns.IS_LOCKED to true))
        ),
        "watched" to mapOf(
            "vod" to getVodStreamDao().getStreamsByFlags(playlistId, mapOf(Stream.BooleanColumns.IS_WATCHED to true)),
            "series" to getSeriesStreamDao().getStreamsByFlags(playlistId, mapOf(Stream.BooleanColumns.IS_WATCHED to true))
        ),
        "hidden" to mapOf(
            "live" to getLiveStreamDao().getStreamsByFlags(playlistId, mapOf(Stream.BooleanColumns.IS_HIDDEN to true)),
            "vod" to getVodStreamDao().getStreamsByFlags(playlistId, mapOf(Stream.BooleanColumns.IS_HIDDEN to true)),
            "series" to getSeriesStreamDao().getStreamsByFlags(playlistId, mapOf(Stream.BooleanColumns.IS_HIDDEN to true))
        ),
    ).also { deleteStreamsAndCategories(playlistId) }

    companion object {
        /**
         * Volatile so that an instance written by one thread is seen by other threads reading this
         * field.
         */
        @Volatile
        @JvmField var instance: AppDB? = null

        // The third argument selects which migration the shared class performs
        @JvmField val MIGRATION_4_5 = StreamDatabaseMigration(4, 5, 0)
        /**
         * Starts at version 5, where MIGRATION_4_5 ends, so a version 4 database needs both,
         * applied in that order.
         */
        @JvmField val MIGRATION_5_6 = StreamDatabaseMigration(5, 6, 1)

        private val databases = StreamDatabases()

        /** The app's database, built once per process (StreamDatabases.getDatabase). */
        @JvmStatic
        fun getInstance(context: Context): AppDB = databases.getDatabase(context)

        @JvmStatic
        fun getDatabase(context: Context): AppDB = getInstance(context)
    }
}
