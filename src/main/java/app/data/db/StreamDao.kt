/*
 * Every read and both deletes take a playlist id, so rows of other playlists are left alone.
 * Writes come in batch form, over lists of the base Stream and Category types, and as
 * single-stream insertStream and updateStream for one LiveStream.
 */
package app.data.db

import com.obletix.data.models.stream.Category
import com.obletix.data.models.stream.Stream
import com.obletix.data.models.stream.StreamsCountForCategory
import com.obletix.data.models.stream.live.LiveCategory
import com.obletix.data.models.stream.live.LiveStream

/**
 * Live streams and live categories (implemented by LiveStreamDao). Stream lists run blocking
 * (callers are on a background dispatcher), the rest suspends.
 */
interface StreamDao {
    /**
     * categoryId defaults to null, so callers may leave it out.
     */
    fun queryStreams(
        playlistId: Int,
        columnMap: Map<Stream.BooleanColumns, Boolean>?,
        categoryId: String? = null
    ): List<LiveStream>

    fun queryByMap(playlistId: Int, columnMap: Map<Stream.BooleanColumns, Boolean>?): List<LiveStream>

    fun getStreamsByFlags(playlistId: Int, columnMap: Map<Stream.BooleanColumns, Boolean>?): List<LiveStream>

    suspend fun getCategories(playlistId: Int): List<LiveCategory>

    /**
     * getFavoritesCount and countFavorites both return an Int count for one playlist.
     */
    suspend fun getFavoritesCount(playlistId: Int): Int

    suspend fun countFavorites(playlistId: Int): Int

    suspend fun getStreamsCountForCategories(playlistId: Int): List<StreamsCountForCategory>

    suspend fun insertLiveStream(streams: List<Stream>)

    suspend fun updateStreams(streams: List<Stream>)

    suspend fun insertCategories(categories: List<Category>)

    suspend fun updateCategories(categories: List<Category>)

    suspend fun insertStream(liveStream: LiveStream)

    suspend fun updateStream(liveStream: LiveStream)

    suspend fun deleteCategories(playlistId: Int)

    suspend fun deleteStreams(playlistId: Int)
}
