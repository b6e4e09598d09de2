/*
 * Checks that the playlists, streams, display and playback pages of the settings screen save into
 * UserPrefs and that the app acts on those values. Pages are chosen by their menu row through
 * SettingsHost; sliders are moved with D-pad presses and switches or radio buttons with clicks.
 * After each change the test polls UserPrefs with waitFor. The playlists page is also checked
 * against WorkManager, whose unique update work is read back through work().
 */
package com.obletix.settings

import android.view.KeyEvent
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bumptech.glide.PlaylistUpdateScheduler
import com.google.android.material.slider.Slider
import com.obletix.R
import com.obletix.data.models.UserPrefs
import com.obletix.settings.SettingsHost.app
import com.obletix.settings.SettingsHost.choose
import com.obletix.settings.SettingsHost.press
import com.obletix.settings.SettingsHost.waitFor
import com.obletix.settings.SettingsHost.v
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.CategoryAction
import prefs.NavAction
import java.util.concurrent.TimeUnit

/** Issue 12: the playlists, streams, display and playback pages save into "user_prefs" and the app reads it back. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    /**
     * Blocks on the future for every WorkInfo of the unique playlist-update work, whatever its
     * state.
     */
    private fun work(): List<WorkInfo> =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(PlaylistUpdateScheduler.UPDATE_PLAYLISTS_WORK).get()

    @Test
    fun playlistsPageSavesReschedulesAndStopsAtNever() {
        val activity = SettingsHost.open().get()
        choose(activity, 1)
        val interval = activity.v<Slider>(R.id.background_playlists_update)
        val charging = activity.v<SwitchCompat>(R.id.background_update_only_when_charging)
        // The defaults are an update every 3 days and only while charging.
        assertTrue(waitFor { interval.value == 3f && charging.isChecked })

        // One key at a time, each waiting for its save, as a user's keys come.
        for (days in 4..7) {
            // A single press per loop round, each awaited, so 3 becomes 4, 5, 6 and then 7.
            press(interval, KeyEvent.KEYCODE_DPAD_RIGHT)
            assertTrue(waitFor { UserPrefs.get(app).backgroundPlaylistsUpdateDays == days })
        }
        charging.performClick()
        assertTrue(waitFor { UserPrefs.get(app).run { backgroundPlaylistsUpdateDays == 7 && !backgroundUpdateOnlyWhenCharging } })
        // The other three conditions keep their own values.
        UserPrefs.get(app).run { assertTrue(backgroundUpdateOnlyWhenBatteryNotLow && backgroundUpdateOnlyOnUnmeteredNetworks && !backgroundUpdateOnlyWhenDeviceIdle) }
        // The enqueued periodic work repeats every 7 days, matching the slider.
        assertTrue(waitFor { work().any { it.state == WorkInfo.State.ENQUEUED && it.periodicityInfo?.repeatIntervalMillis == TimeUnit.DAYS.toMillis(7) } })
        // Exactly one enqueued work remains, and it no longer requires charging.
        assertFalse(work().single { it.state == WorkInfo.State.ENQUEUED }.constraints.requiresCharging())

        // 0 days: "never", the conditions grey out and the work is cancelled.
        for (days in 6 downTo 0) {
            // Seven left presses take 7 down to 0, each awaited.
            press(interval, KeyEvent.KEYCODE_DPAD_LEFT)
            assertTrue(waitFor { UserPrefs.get(app).backgroundPlaylistsUpdateDays == days })
        }
        assertEquals(activity.getString(R.string.never_update_playlists),
            activity.v<TextView>(R.id.background_playlists_update_prompt).text.toString())
        // At 0 the update conditions are disabled.
        assertFalse(charging.isEnabled)
        // At 0 no update work is left enqueued.
        assertTrue(waitFor { UserPrefs.get(app).backgroundPlaylistsUpdateDays == 0 && work().none { it.state == WorkInfo.State.ENQUEUED } })

        // Reopened, the page shows what is stored.
        choose(activity, 2)
        // Leaving for another page and coming back rebuilds the page from the stored values.
        choose(activity, 1)
        val reopened = activity.v<SwitchCompat>(R.id.background_update_only_when_charging)
        assertTrue(waitFor { activity.v<Slider>(R.id.background_playlists_update).value == 0f })
        assertFalse(reopened.isChecked)
    }

    @Test
    fun streamsDisplayAndPlaybackPagesSaveWhatTheAppReads() {
        val activity = SettingsHost.open().get()
        choose(activity, 2)
        val hideWatched = activity.v<SwitchCompat>(R.id.hide_watched)
        assertTrue(waitFor { !hideWatched.isChecked })
        hideWatched.performClick()
        assertTrue(waitFor { UserPrefs.get(app).hideWatchedStreams })

        // Display: "hide list" as back with a list forces the no-list back to hide the info bar.
        choose(activity, 3)
        val withList = activity.v<RadioGroup>(R.id.back_button_behaviour_with_list)
        // With a list shown, the default back behaviour is to go up one level.
        assertTrue(waitFor { withList.checkedRadioButtonId == R.id.go_up_one_level })
        activity.v<RadioButton>(R.id.hide_list).performClick()
        assertTrue(waitFor { UserPrefs.get(app).backButtonBehaviourWithList == NavAction.HIDE_LIST })
        // Choosing hide list also stores HIDE_INFOBAR_IF_SHOWING for the no-list case, and the
        // show-live-streams option is disabled.
        assertTrue(waitFor { UserPrefs.get(app).backButtonBehaviourNoList == CategoryAction.HIDE_INFOBAR_IF_SHOWING })
        assertFalse(activity.v<RadioButton>(R.id.show_live_streams).isEnabled)

        // Playback: the fast-forward speed the player seeks by.
        choose(activity, 4)
        val speed = activity.v<Slider>(R.id.video_fast_forward_rewind_speed)
        assertTrue(waitFor { speed.value == 2f })
        press(speed, KeyEvent.KEYCODE_DPAD_RIGHT, 3)
        // The speed starts at 2; three right presses give 5 (2 + 3 × 1), and the prompt shows the
        // new value.
        assertTrue(waitFor { UserPrefs.get(app).fastForwardRewindSpeed == 5 })
        assertTrue(activity.v<TextView>(R.id.video_fast_forward_rewind_prompt).text.contains("5"))
    }
}
