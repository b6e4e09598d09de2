package app.settings

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.SimpleCache
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Clears the playback cache (Advanced page): releases the open caches of [entries], then deletes
 * every cache folder under cacheDir/media.
 */
class ClearPlaybackCache(
    private val context: Context,
    private val entries: HashMap<String, SimpleCache>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Releasing and clearing happen under the map's lock, so code that locks on the map never
        // finds a released cache in it.
        synchronized(entries) {
            entries.values.forEach { it.release() }
            entries.clear()
        }
        val media = File(context.cacheDir, "media")
        val databaseProvider = StandaloneDatabaseProvider(context)
        // Each folder goes through SimpleCache.delete so its database rows go too. listFiles is
        // null when the folder is missing, and then nothing is deleted.
        media.listFiles()?.forEach { SimpleCache.delete(it, databaseProvider) }
        // This removes whatever files remain beside the cache folders.
        media.deleteRecursively()
    }
}
