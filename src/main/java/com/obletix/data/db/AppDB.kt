package com.obletix.data.db

import app.data.db.NotificationDao
import app.data.db.PlaylistDatabaseHolder
import app.data.db.PlaylistSource
import app.data.db.SeriesStreamSource
import app.data.db.StreamDao
import app.data.db.StreamDatabaseMigration
import app.data.db.VodStreamSource
import com.obletix.data.models.stream.Stream
import t4.v_2

/**
 * Declares one accessor per stream type, plus user, settings and history, over the v_2 base.
 */
abstract class AppDB : v_2() {

    abstract fun getUserDao(): PlaylistDatabaseHolder
    abstract fun getLiveStreamDao(): StreamDao
    abstract fun getVodStreamDao(): VodStreamSource
    abstract fun getSeriesStreamDao(): SeriesStreamSource
    abstract fun getSettingsDao(): NotificationDao
    abstract fun getHistoryDao(): PlaylistSource

    /**
     * Runs the category count and favorite count queries for each stream type of one playlist; the
     * results are not returned to the caller.
     */
    suspend fun refreshCounts(playlistId: Int) {
        getLiveStreamDao().getCategoryLiveStreamCount(playlistId)
        getSeriesStreamDao().getCategoryStreamCount(playlistId)
        getVodStreamDao().getCategoryStreamCount(playlistId)

        // Favorite counts are queried only after all three category counts for the same playlist.
        getLiveStreamDao().getFavoriteLiveStreamCount(playlistId)
        getSeriesStreamDao().getFavoriteSeriesStreamCount(playlistId)
        getVodStreamDao().getFavoriteVodStreamCount(playlistId)
    }

    // Streams of the playlist that carry each user flag, grouped by flag and stream type
    suspend fun getCategoryCounts(playlistId: Int) = mapOf(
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
    ).also { refreshCounts(playlistId) }

    companion object {
        /**
         * Volatile so that an instance written by one thread is seen by other threads reading this
         * field.
         */
        @Volatile
        private var instance: AppDB? = null

        // The third argument selects which migration the shared class performs
        val MIGRATION_4_5 = StreamDatabaseMigration(4, 5, 0)
        /**
         * Starts at version 5, where MIGRATION_4_5 ends, so a version 4 database needs both,
         * applied in that order.
         */
        val MIGRATION_5_6 = StreamDatabaseMigration(5, 6, 1)
    }
}
