package viewmodel

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.UserPrefsStore
import app.data.UserPrefsStore.Companion.dataStore
import com.obletix.data.models.UserPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import settings.PromptKeys
import settings.AppInfoKeys

/**
 * Writes the user settings to the "user_prefs" store and lets screens watch them. Screens use it
 * as `settings` (PreferenceStore(activity)), settings pages as their shared view model.
 * A null value removes the key, so the setting reads its default again.
 */
class PreferenceStore(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the application context, so the model keeps no activity alive.
     */
    constructor(context: Context) : this(context.applicationContext as Application)

    val repository = UserPrefsStore(application)

    /** The current settings, again on every change. */
    val prefs: Flow<UserPrefs> get() = repository.repository

    /**
     * A null value removes the key (see put below). The returned job runs in the shared writes
     * scope, not in viewModelScope.
     */
    fun set(key: Preferences.Key<*>, value: Any?): Job = edit { it.put(key, value) }

    fun setAll(vararg pairs: Preferences.Pair<*>): Job = edit { it.putAll(*pairs) }

    fun put(key: Preferences.Key<*>, value: Any?) = set(key, value)
    fun putAll(vararg pairs: Preferences.Pair<*>) = setAll(*pairs)
    fun setInt(key: Preferences.Key<Int>, value: Int) = set(key, value)
    fun putInt(key: Preferences.Key<Int>, value: Int) = set(key, value)
    fun putBoolean(key: Preferences.Key<Boolean>, value: Boolean) = set(key, value)
    fun putString(key: Preferences.Key<String>, value: String?) = set(key, value)
    fun savePreference(key: Preferences.Key<*>, value: Any?) = set(key, value)

    /**
     * Calls [onChange] on the main thread with the current settings and again each time the writes
     * made have all landed, while this model lives. A page rechecks its controls with what it is
     * given, and their listeners store it again: settings read while a write is still landing would
     * put older values back, so those are not handed on.
     */
    fun observe(onChange: (UserPrefs) -> Unit): Job = viewModelScope.launch(Dispatchers.Main) {
        // settled changes only when no write is pending, so each emission marks a moment when all
        // writes had landed.
        settled.collect {
            val mark = settled.value
            // The read suspends; a write made meanwhile changes inFlight or settled, and the check
            // below drops this reading. For example, with mark 4, if a write lands during the
            // read, settled becomes 5, onChange is skipped and the next emission delivers.
            val now = prefs.first()
            if (inFlight.get() == 0 && settled.value == mark) onChange(now)
        }
    }

    fun subscribe(onChange: (UserPrefs) -> Unit): Job = observe(onChange)

    fun readPreferences(onChange: (UserPrefs) -> Unit): Job = observe(onChange)

    /** The parental lock PIN ("lock_pin"), again on every change, for the parental lock page. */
    val parentalPin: LiveData<String> by lazy {
        // distinctUntilChanged means the page hears only of PIN changes, not of every other
        // setting.
        prefs.map { it.lockPIN }.distinctUntilChanged().asLiveData(viewModelScope.coroutineContext)
    }

    /** Calls [onPrefs] once, on the main thread, with the current settings. */
    fun loadParentalPin(onPrefs: (UserPrefs) -> Unit): Job =
        viewModelScope.launch(Dispatchers.Main) { onPrefs(prefs.first()) }

    /**
     * Resets every setting to its default; the account PIN, the ignored app update and the
     * notification-permission answer stay.
     */
    fun resetAll(): Job = edit { stored ->
        val kept = listOf(AppInfoKeys.pin, PromptKeys.lastIgnoreAppUpdate, PromptKeys.notificationsPermissionAcknowledged)
            .associateWith { stored[it] }
        // Values were read before clear; a key never stored maps to null, and put removes it, so
        // it stays absent.
        stored.clear()
        kept.forEach { (key, value) -> stored.put(key, value) }
    }

    // Writes run in a scope of their own, so a write still lands when the screen closes right after
    // it, and one at a time, so they land in the order they were made.
    private fun edit(change: (MutablePreferences) -> Unit): Job {
        // Counted before launch, so observe treats the write as pending from the moment it is
        // made.
        inFlight.incrementAndGet()
        return writes.launch {
            try {
                repository.context.dataStore.edit { change(it) }
            } finally {
                // In finally, so a failed write still counts down; otherwise settled would never
                // move again.
                if (inFlight.decrementAndGet() == 0) settled.update { it + 1 }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun MutablePreferences.put(key: Preferences.Key<*>, value: Any?) {
        if (value == null) remove(key) else set(key as Preferences.Key<Any>, value)
    }

    /**
     * Shared by every PreferenceStore, so separate models write in one order and see each other's
     * pending writes.
     */
    companion object {
        /**
         * SupervisorJob keeps one failed write from cancelling the writes after it.
         */
        private val writes = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

        // The writes made and not landed yet, and a count that goes up each time the last one lands
        private val inFlight = AtomicInteger()
        /**
         * Starts at 0, and a StateFlow hands its current value to a new collector, so observe
         * delivers the current settings at once.
         */
        private val settled = MutableStateFlow(0)
    }
}
