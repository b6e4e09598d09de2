package app.cache;

import androidx.media3.datasource.cache.SimpleCache;

import java.util.HashMap;

/**
 * The playback caches that are open, by cache id (the player's folder cacheDir/media/<id>).
 */
public final class CacheStore {
    /**
     * This is a plain HashMap with no locking. Callers that use it from several threads must
     * synchronize access themselves.
     */
    public static final HashMap<String, SimpleCache> entries = new HashMap<>();

    private CacheStore() {
    }
}
