package helpers

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * The identifier this device registers with on the account server (shown on the playlists
 * screen beside the PIN). It is the system's ANDROID_ID; where the system has none, an id made
 * once and kept in the app's private preferences.
 */
object DeviceIdentifier {
    private const val PREFS = "device"
    private const val KEY = "device_id"

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun get(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // A null or blank ANDROID_ID falls through to the stored id.
        if (!androidId.isNullOrBlank()) return androidId

        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Locked so two first calls at once cannot each create and store a different id.
        return synchronized(this) {
            // A UUID without its four dashes is 32 hex digits; the first 16 are kept.
            prefs.getString(KEY, null) ?: UUID.randomUUID().toString().replace("-", "").take(16).also {
                // apply() writes in the background, but the next read already sees the value.
                prefs.edit().putString(KEY, it).apply()
            }
        }
    }
}
