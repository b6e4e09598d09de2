/*
 * Every read and both deletes take a playlist id. Stream lists that take a column map return
 * directly and block the caller, and the other calls suspend. insertVodStream has two overloads: a
 * batch over base Stream values and a single VodStream, which is the one StreamRefreshTask uses to
 * save a changed movie.
 */
package app.data.db

import com.obletix.data.models.stream.Category
import com.obletix.data.models.stream.Stream
import com.obletix.data.models.stream.StreamsCountForCategory
import com.obletix.data.models.stream.vod.VodCategory
import com.obletix.data.models.stream.vod.VodStream

/**
 * Movies and movie categories (implemented by VodStreamDao).
 */
interface VodStreamSource {
    /**
     * Shares its name with the suspend one-argument getVodStreams below; this blocking form takes
     * the column map and a categoryId that has no default value.
     */
    fun getVodStreams(
        playlistId: Int,
        columnMap: Map<Stream.BooleanColumns, Boolean>?,
        categoryId: String?
    ): List<VodStream>

    /**
     * Unlike getVodStreams, categoryId defaults to null here, so callers may leave it out.
     */
    fun queryVod(
        playlistId: Int,
        columnMap: Map<Stream.BooleanColumns, Boolean>?,
        categoryId: String? = null
    ): List<VodStream>

    fun getStreamsByFlags(playlistId: Int, columnMap: Map<Stream.BooleanColumns, Boolean>?): List<VodStream>

    /** Movies with a saved position that are not watched yet ("continue watching"). */
    suspend fun getVodStreams(playlistId: Int): List<VodStream>

    suspend fun getVodStream(id: Long, playlistId: Int): VodStream?

    suspend fun search(playlistId: Int, query: String): List<VodStream>

    suspend fun getCategories(playlistId: Int): List<VodCategory>

    suspend fun countFavorites(playlistId: Int): Int

    suspend fun getStreamsCountForCategories(playlistId: Int): List<StreamsCountForCategory>

    suspend fun insertVodStream(streams: List<Stream>)

    /**
     * The single-stream overload; the batch form above takes a list of the base Stream type.
     */
    suspend fun insertVodStream(stream: VodStream)

    suspend fun updateStreams(streams: List<Stream>)

    suspend fun insertCategories(categories: List<Category>)

    suspend fun updateCategories(categories: List<Category>)

    suspend fun deleteCategories(playlistId: Int)

    suspend fun deleteStreams(playlistId: Int)
}
