package app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import com.obletix.data.models.UserPrefs
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import settings.AppInfoKeys

/**
 * Holds the context only to reach the shared `dataStore`, so every instance reads and writes the
 * same "user_prefs" file.
 */
class UserPrefsStore(val context: Context) {

    companion object {
        // The store file is "user_prefs"; its migration copies the app's default shared
        // preferences.
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            "user_prefs",
            produceMigrations = { listOf(SharedPreferencesMigration(it, it.packageName + "_preferences")) }
        )
    }

    /** The stored preferences; a read error gives empty preferences, so every setting reads its default. */
    val data: Flow<Preferences> = context.dataStore.data.catch {
        // Only an IOException is replaced; any other error still reaches the collector and ends
        // the flow.
        if (it is IOException) emit(emptyPreferences()) else throw it
    }

    /** Watches the preferences as [UserPrefs] values. */
    val repository: Flow<UserPrefs> = PrefsLoader(this).getUserPrefs()

    /**
     * Suspends until the first `UserPrefs` value arrives, then stops collecting.
     */
    suspend fun getPreferences(): UserPrefs = repository.first()

    /** Stores [pin] unless a pin is stored already, so the first generated pin is the one that stays. */
    suspend fun storeUserId(pin: String) {
        // The check and the write run in one edit, so two callers cannot both store a pin.
        context.dataStore.edit { if (it[AppInfoKeys.pin] == null) it[AppInfoKeys.pin] = pin }
    }
}
