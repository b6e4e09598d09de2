/*
 * Runs the startup loading screen on top of PlaylistLoadingActivity and handles the outcome of an
 * in-app update install. The UpdateInstaller is created lazily but is read in onCreate before
 * super.onCreate, so it exists before the base class starts its work. When an intent with the
 * action update_action arrives, onNewIntent reads the PackageInstaller status extras and either
 * starts the confirmation screen the installer supplied or shows a dialog for the kind of failure.
 * Back presses check the same installer's downloading flag, which onNewIntent clears, and the
 * screen cannot be left while that flag is set.
 */
package com.obletix.activities

import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Bundle
import android.widget.Toast

import com.google.android.gms.internal.measurement.j4
import com.obletix.R

import app.callbacks.ResultCallback
import app.loading.PlaylistLoadingActivity
import app.playlist.ActionHandler
import app.playlist.DialogUtils
import app.playlist.UpdateInstaller
import app.result.ResultContract
import app.result.ResultLauncher
import timber.log.Timber

class LoadingActivity : PlaylistLoadingActivity() {
    /**
     * Lazy, so the installer is bound to this activity on first use; onCreate forces that first
     * use.
     */
    val updateInstaller: UpdateInstaller by lazy { UpdateInstaller(this) }

    /** The update check of the startup account sync. */
    val updateChecker get() = updateInstaller

    val installLegacyPermission: ResultLauncher =
        registerForResult(ResultCallback(2, this), ResultContract(2))

    companion object {
        const val initialValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading the property runs the lazy initializer here, so the installer exists before the
        // base class's onCreate runs.
        updateInstaller

        Timber.d("Loading screen started: %s", intent)

        super.onCreate(savedInstanceState)
    }

    /**
     * Back is handled in priority order: an update download blocks exit, an active load is
     * cancelled and the playlists are opened instead, and only otherwise does the activity finish.
     */
    override fun handleBackPressed() {
        // Block exit during update
        if (updateInstaller.downloading) {
            Toast.makeText(this, R.string.wait_for_update, Toast.LENGTH_SHORT).show()
            return
        }
        // A null loadJob gives null, which is not equal to true, so back then falls through to
        // finish.
        if (loadJob?.isActive == true) {
            loadJob?.cancel(null)
            Toast.makeText(this, R.string.loading_canceled_by_user, Toast.LENGTH_SHORT).show()
            openPlaylists(false)
            return
        }
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if ("update_action" == intent.action) {
            // Result of the package installer session of an app update
            val installer = updateInstaller
            val closeApp = R.string.close_app
            val restartApp = R.string.restart_app
            val activity = installer.activity
            // Any install result ends the download state, so back presses are no longer blocked,
            // whatever the status.
            installer.downloading = false
            val extras = intent.extras
            // Both reads give null when the intent has no extras; a null status matches none of
            // the specific failures but is not STATUS_SUCCESS, so it reaches the generic error
            // dialog.
            val status = extras?.getInt(PackageInstaller.EXTRA_STATUS)
            val message = extras?.getString(PackageInstaller.EXTRA_STATUS_MESSAGE)
            Timber.d("App update install status=%s: %s", status, message)
            if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                // The installer asks the user to confirm the installation
                activity.startActivity(extras?.get(Intent.EXTRA_INTENT) as Intent)
                return
            }
            if (status == PackageInstaller.STATUS_FAILURE_BLOCKED) {
                DialogUtils.showDialog(
                    activity, R.string.update_blocked_title, R.string.update_blocked_message,
                    Pair(restartApp, ActionHandler(activity, 4)),
                    Pair(closeApp, ActionHandler(activity, 5)),
                    null, ActionHandler(activity, 6),
                )
                return
            }
            // Only an aborted install offers a retry, which calls installApk again on the same
            // installer.
            if (status == PackageInstaller.STATUS_FAILURE_ABORTED) {
                DialogUtils.showDialog(
                    activity, R.string.update_aborted_title, R.string.update_aborted_message,
                    Pair(R.string.retry, { installer.installApk() }),
                    Pair(restartApp, ActionHandler(activity, 3)),
                    Pair(closeApp, ActionHandler(activity, 7)),
                    ActionHandler(activity, 8),
                )
                return
            }
            if (status == PackageInstaller.STATUS_FAILURE_STORAGE) {
                DialogUtils.showDialog(
                    activity, R.string.update_space_low_title, R.string.update_space_low_message,
                    Pair(closeApp, ActionHandler(activity, 9)),
                    Pair(restartApp, ActionHandler(activity, 10)),
                    null, ActionHandler(activity, 11),
                )
                return
            }
            // Every status not matched above except success ends here, for example STATUS_FAILURE,
            // STATUS_FAILURE_INVALID, STATUS_FAILURE_INCOMPATIBLE and STATUS_FAILURE_CONFLICT.
            if (status != PackageInstaller.STATUS_SUCCESS) {
                DialogUtils.showDialog(
                    activity, R.string.update_dev_error_title, R.string.update_dev_error_message,
                    Pair(restartApp, ActionHandler(activity, 0)),
                    Pair(closeApp, ActionHandler(activity, 1)),
                    null, ActionHandler(activity, 2),
                )
                // A conflict still shows the error dialog but is not reported; every other status
                // here is passed to reportNonFatal with the current version 24 and the pending
                // update's code.
                if (status != PackageInstaller.STATUS_FAILURE_CONFLICT) {
                    val error = Throwable("AppUpdateInstall status=$status : $message")
                    j4.reportNonFatal(error, "Auto update failed",
                        hashMapOf("Current version" to 24, "New version" to installer.update.code))
                }
            }
        }
    }
}
