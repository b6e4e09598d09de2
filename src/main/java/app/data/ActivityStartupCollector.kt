/*
 * Runs one of three actions picked by kind when invoked with a single argument. Kind 0 stores
 * second under the key in first in a MutablePreferences, or removes that key when second is null.
 * Kind 1 writes a nullable Long under a Long key. Kind 2 reads a startup Intent and, if UserPrefs
 * allows starting on boot, launches LoadingActivity from the Context. The secondary constructor
 * always selects kind 1.
 */
package app.data

import android.content.Context
import android.content.Intent
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import com.obletix.activities.LoadingActivity
import com.obletix.data.models.UserPrefs

import timber.log.Timber

/**
 * What first and second hold depends on kind: a preference key or a Context, and the value to
 * store or the Intent.
 */
class ActivityStartupCollector(val second: Any?, val first: Any?, val kind: Int) : suspend (Any?) -> Any? {
    /**
     * The key goes into first and the value into second, which is the reverse of this
     * constructor's parameter order.
     */
    constructor(key: Preferences.Key<Long>, value: Long?) : this(value, key, 1)

    override suspend fun invoke(value: Any?): Any? {
        when (kind){
            0 -> {
                val destination = first as Preferences.Key<Any>
                // For example, a null second deletes the entry for the key.
                if (second == null) (value as MutablePreferences).remove(destination) else (value as MutablePreferences)[destination] = second
                return Unit
            }
            1 -> {
                val destination = first as Preferences.Key<Long?>
                val stampMillis = second as Long?
                (value as MutablePreferences)[destination] = stampMillis
                return Unit
            }
            2 -> {
                val context = first as Context                  //- Receiving Context
                val prefs = value as UserPrefs                  //- User Preferences
                val intent = second as Intent?                  //- Intent (BOOT_COMPLETED/MY_PACKAGE_REPLACED)
                val action = intent?.action
                Timber.d("Startup broadcast %s", action)
                // A null intent gives a null action, so no activity is launched.
                if ("android.intent.action.MY_PACKAGE_REPLACED" == action || action == "android.intent.action.BOOT_COMPLETED") {
                    if (prefs.startOnBoot) {
                        Timber.d("Starting the app after %s", action)

                        // Launch loading activity directly
                        val launchIntent = Intent( /* packageContext = */ context,  /* cls = */ LoadingActivity::class.java).apply {
                            // Starting an activity from a Context that is not an Activity requires
                            // NEW_TASK.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            putExtra("started_with_boot", true)
                        }

                        context.startActivity(launchIntent)
                    }
                }
                // Kind 2 returns TRUE whether or not an activity was started, while the other
                // kinds return Unit.
                return java.lang.Boolean.TRUE
            }
        }
        return Unit
    }
}
