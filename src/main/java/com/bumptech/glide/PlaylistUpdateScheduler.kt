package com.bumptech.glide

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.obletix.data.models.UserPrefs
import com.obletix.services.UpdatePlaylistsWorker
import java.util.concurrent.TimeUnit

/**
 * Schedules the background playlists update (an app class, though its package is Glide's).
 */
object PlaylistUpdateScheduler {
    const val UPDATE_PLAYLISTS_WORK = "background_update_playlists"

    /**
     * Schedules the periodic background playlists update from the prefs, or cancels it when the
     * interval is 0 days ("never"). An existing schedule is replaced by the new settings.
     */
    @JvmStatic
    fun scheduleUpdates(context: Context, prefs: UserPrefs) {
        val workManager = WorkManager.getInstance(context)
        val days = prefs.backgroundPlaylistsUpdateDays
        // A negative day count also means never. Cancelling when nothing is scheduled has no
        // effect.
        if (days <= 0) {
            workManager.cancelUniqueWork(UPDATE_PLAYLISTS_WORK)
            return
        }

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(
                if (prefs.backgroundUpdateOnlyOnUnmeteredNetworks) NetworkType.UNMETERED else NetworkType.CONNECTED
            )
            .setRequiresCharging(prefs.backgroundUpdateOnlyWhenCharging)
            .setRequiresBatteryNotLow(prefs.backgroundUpdateOnlyWhenBatteryNotLow)
            .apply {
                // The device idle constraint exists only from API 23, so on older versions it is
                // left unset.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setRequiresDeviceIdle(prefs.backgroundUpdateOnlyWhenDeviceIdle)
                }
            }
            .build()

        // WorkManager's minimum period is 15 minutes, so any whole-day interval is used as given.
        val request = PeriodicWorkRequestBuilder<UpdatePlaylistsWorker>(days.toLong(), TimeUnit.DAYS)
            .setConstraints(constraints)
            .build()
        // UPDATE changes the existing work's interval and constraints in place rather than
        // cancelling it and enqueueing it again.
        workManager.enqueueUniquePeriodicWork(UPDATE_PLAYLISTS_WORK, ExistingPeriodicWorkPolicy.UPDATE, request)
    }
}
