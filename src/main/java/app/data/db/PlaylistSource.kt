package app.data.db

import com.obletix.data.models.Playlist

/**
 * The playlists table (implemented by PlaylistDaoImpl).
 */
interface PlaylistSource {
    /**
     * Every method suspends, so callers must run it from a coroutine.
     */
    suspend fun get(): List<Playlist>

    suspend fun clear()

    suspend fun remove(playlist: Playlist)

    /** Inserts the playlists, keeping a stored row whose id is already there. */
    suspend fun commit(playlists: List<Playlist>)

    /**
     * Takes a single playlist, unlike `commit`, which takes a list.
     */
    suspend fun replacePlaylist(playlist: Playlist)

    /** The playlist with this id, or null. */
    suspend fun findPlaylist(id: Int): Playlist?
}
