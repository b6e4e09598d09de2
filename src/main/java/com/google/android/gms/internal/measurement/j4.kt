package com.google.android.gms.internal.measurement

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import helpers.DeviceIdentifier
import timber.log.Timber

/**
 * The app's error report and device id helpers (not the measurement library's own class).
 */
@Suppress("ClassName")
object j4 {
    /**
     * Reports a handled error as a non-fatal, with its keys (playlist id, stream id, ...) set as
     * custom keys. Where Firebase is not set up, it is only logged.
     */
    @JvmStatic
    fun reportNonFatal(error: Throwable, message: String, keys: Map<String, Any?>) {
        Timber.e(error, "%s %s", message, keys)
        // getInstance throws IllegalStateException when there is no default FirebaseApp; the error
        // has already been logged above.
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            // A null value becomes the string "null".
            keys.forEach { (key, value) -> crashlytics.setCustomKey(key, value.toString()) }
            crashlytics.log(message)
            crashlytics.recordException(error)
        } catch (e: IllegalStateException) {
            // No default FirebaseApp in this process.
        }
    }

    /** The device id the account server knows this device by. */
    @JvmStatic
    fun g(context: Context): String = DeviceIdentifier.get(context)
}
