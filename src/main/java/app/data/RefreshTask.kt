package app.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope

/**
 * BootReceiver's work: reads the current settings once and hands them to
 * ActivityStartupCollector (kind 2), which starts the app when the user asked for that.
 * [pending] keeps the broadcast alive until the settings are read.
 */
class RefreshTask(
    val context: Context,
    val intent: Intent?,
    val pending: BroadcastReceiver.PendingResult?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The preferences are read once, at call time. A change made later is not seen by this
            // run.
            ActivityStartupCollector(intent, context, 2).invoke(UserPrefsStore(context).getPreferences())
        } finally {
            // finish runs even when reading or the collector throws, so the broadcast is released.
            // A null pending skips the call.
            pending?.finish()
        }
    }
}
