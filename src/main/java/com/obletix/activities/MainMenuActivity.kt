/*
 * Shows the main menu as a horizontal RecyclerView and, on creation, schedules playlist updates,
 * shows account expiry information and settles the notification permission. The menu is built by a
 * runnable posted to the root view, so it runs after onCreate returns and after any permission
 * request or dialog has been started. Key handling depends on menuAdapter, a lateinit that
 * onCreate does not set, so onKeyDown checks that it is initialized first. The notification
 * setting is stored as on only when the permission and the user's existing preference agree.
 * onResume starts background work on the IO dispatcher, and network changes are turned into a
 * state that is handled on the UI thread.
 */
package com.obletix.activities

import android.Manifest
import android.net.Network
import android.os.Bundle
import android.view.KeyEvent

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.PlaylistUpdateScheduler
import com.obletix.R
import com.obletix.data.models.Account

import app.binding.MainMenuBinding
import app.callbacks.ResultCallback
import app.loading.BasePlaylistActivity
import app.playlist.DialogUtils
import app.result.ResultContract
import app.result.ResultLauncher
import settings.PromptKeys
import settings.NotificationKeys
import app.tasks.ResumeBlock
import app.ui.DispatchRunnable
import app.ui.MainMenuRunnable
import app.ui.adapters.MainMenuAdapter
import app.ui.adapters.MenuOption
import views.visible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainMenuActivity : BasePlaylistActivity<MainMenuBinding>(MainMenuBinding::inflate) {

    /**
     * Reading this before it is assigned throws, which is why onKeyDown tests isInitialized first.
     */
    lateinit var menuAdapter: MainMenuAdapter

    // Launcher for requesting the `POST_NOTIFICATIONS` permission
    @JvmField
    val permissionLauncher: ResultLauncher =
        registerForResult(ResultCallback(3, this), ResultContract(1))

    override fun onStartupHook() {
        runOnUiThread(MainMenuRunnable(this, 1))
    }

    override fun handleBackPressed() {
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity, so back leaves the app rather than going to an earlier screen.
        finishAffinity()
    }

    fun saveNotificationPreference(granted: Boolean) {
        // The stored value is true only when the permission is granted and
        // prefs.allowNotifications is already true; for example, granted with the preference off
        // stores false, so a grant never turns on notifications the user switched off.
        settings.put(NotificationKeys.allowNotifications, granted && prefs.allowNotifications)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every creation, including recreation after a configuration change.
        PlaylistUpdateScheduler.scheduleUpdates(this, prefs)

        binding.appInfo.setText(Account.getInstance().getFullExpiryString(this@MainMenuActivity,
            R.string.app_expiry_dates))
        if (Account.getInstance().playlistAboutToExpire(prefs.playlistExpiryReminder)) {
            binding.playlistExpiryWarning.visible()
        }

        binding.mainMenu.setHasFixedSize(true)
        // Each completed layout posts runnable 2, so it runs again after every relayout and not
        // only the first one.
        binding.mainMenu.layoutManager = object : LinearLayoutManager(this@MainMenuActivity, HORIZONTAL, false) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                binding.mainMenu.post(MainMenuRunnable(
                    this@MainMenuActivity,
                    2))
            }
        }

        // The menu is built whatever the answer to the permission request (a cancelled rationale
        // dialog gives none).
        binding.root.post(MainMenuRunnable(this, 0))

        // Ask for the `POST_NOTIFICATIONS` permission unless it is already granted
        if (hasNotificationPermission) {
            // When the permission is already granted, only the stored preference is updated and no
            // request is made.
            saveNotificationPreference(granted = true)
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            // A rationale is due after an earlier denial, so the app's own dialog explains the
            // request before asking again.
            DialogUtils.INSTANCE.showNotificationPermissionDialog(this, androidx.lifecycle.AppCallback(10, this))
        } else {
            // shouldShowRequestPermissionRationale is also false after a permanent denial, so this
            // branch covers both the first request and that case.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val rtl = resources.getBoolean(R.bool.is_rtl)
        if (!::menuAdapter.isInitialized) return super.onKeyDown(keyCode, event)
        val adapter = menuAdapter
        // Focus wraps around between the first and the last menu item
        if (rtl && adapter.focusedPosition == firstPosition
            && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // In RTL the first item is at the right edge, so moving right from it wraps to the
            // last position, MenuOption.values().size - 1, which is 4 when there are five options.
            // The key is consumed even when that holder is not bound and no focus moves.
            binding.mainMenu.findViewHolderForAdapterPosition(MenuOption.values().size - 1)?.itemView?.requestFocus()
            return true
        } else if (rtl && adapter.focusedPosition == MenuOption.values().size
            - 1
            && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            binding.mainMenu.findViewHolderForAdapterPosition(firstPosition)?.itemView?.requestFocus()
            return true
        } else if (!rtl && adapter.focusedPosition == firstPosition
            && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // In LTR the first item is leftmost, so moving left from it wraps to the last item.
            binding.mainMenu.findViewHolderForAdapterPosition(MenuOption.values().size - 1)?.itemView?.requestFocus()
            return true
        } else if (!rtl && adapter.focusedPosition == MenuOption.values().size
            - 1
            && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Moving right from the last item wraps back to position 0.
            binding.mainMenu.findViewHolderForAdapterPosition(firstPosition)?.itemView?.requestFocus()
            return true
        }
        // Other keys, and moves between inner items, keep the default focus search.
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Adapter position of the first menu item, used as the wrap target.
         */
        const val firstPosition = 0
    }

    override fun onResume() {
        super.onResume()
        // Launched in lifecycleScope, so the block is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = ResumeBlock(this))
    }

    override fun onStart() {
        super.onStart()
        val allowed = hasNotificationPermission
        // While the permission is granted, the acknowledged flag is reset to false on every start.
        if (allowed) settings.put(PromptKeys.notificationsPermissionAcknowledged, false)
    }

    override fun handleNetworkChange(network: Network) {
        val networkState = com.bumptech.glide.d_2.networkStatus(connectivityManager, this, network)
        // runOnUiThread runs the runnable at once when already on the main thread and otherwise
        // posts it, so the status is computed on the calling thread.
        runOnUiThread(DispatchRunnable(this, 0, networkState))
    }
}
