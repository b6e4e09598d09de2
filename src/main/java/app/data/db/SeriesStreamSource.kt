/*
 * Each read takes the id of the playlist it reads from, so rows of different playlists stay apart.
 * Functions without suspend return their lists directly and block the caller's thread; the others
 * suspend. Inserts and updates take lists of the base Stream and Category types, and updateStream
 * writes one SeriesStream.
 */
package app.data.db

import com.obletix.data.models.stream.Category
import com.obletix.data.models.stream.Stream
import com.obletix.data.models.stream.StreamsCountForCategory
import com.obletix.data.models.stream.series.SeriesCategory
import com.obletix.data.models.stream.series.SeriesStream

/**
 * Series and series categories (implemented by SeriesStreamRepository).
 */
interface SeriesStreamSource {
    /**
     * categoryId defaults to null, so callers may leave it out.
     */
    fun querySeries(
        playlistId: Int,
        columnMap: Map<Stream.BooleanColumns, Boolean>?,
        categoryId: String? = null
    ): List<SeriesStream>

    fun getStreamsByFlags(playlistId: Int, columnMap: Map<Stream.BooleanColumns, Boolean>?): List<SeriesStream>

    /** Series with a saved episode ("continue watching"). */
    suspend fun getSeriesStreams(playlistId: Int): List<SeriesStream>

    /**
     * Both lookups take a stream id and a playlist id and may return null.
     */
    suspend fun getStream(id: Long, playlistId: Int): SeriesStream?

    suspend fun getSeriesStream(id: Long, playlistId: Int): SeriesStream?

    suspend fun search(playlistId: Int, query: String): List<SeriesStream>

    suspend fun getCategories(playlistId: Int): List<SeriesCategory>

    suspend fun countFavorites(playlistId: Int): Int

    suspend fun getStreamsCountForCategories(playlistId: Int): List<StreamsCountForCategory>

    /**
     * Takes the base Stream type, so callers can pass a mixed stream list without casting.
     */
    suspend fun insertSeriesStream(streams: List<Stream>)

    suspend fun updateStreams(streams: List<Stream>)

    suspend fun insertCategories(categories: List<Category>)

    suspend fun updateCategories(categories: List<Category>)

    suspend fun updateStream(streamEntity: SeriesStream)

    suspend fun deleteCategories(playlistId: Int)

    suspend fun deleteStreams(playlistId: Int)
}
