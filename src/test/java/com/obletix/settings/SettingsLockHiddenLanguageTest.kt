/*
 * Drives the settings screen through SettingsHost, choosing pages by their row in the left menu: 5
 * parental lock, 6 hidden streams, 7 languages, 8 notifications, 9 boot and 10 advanced. Saves
 * happen asynchronously, so every click is followed by waitFor on UserPrefs or on view state
 * rather than by an immediate assertion. Pickers and confirmations open as dialogs; the test
 * reaches them through ShadowDialog's latest dialog and chooses list rows by adapter position, so
 * the row numbers follow the order of the picker lists. Direct database and cache-folder checks
 * confirm that what the screen shows was actually written or removed.
 */
package com.obletix.settings

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.widget.SwitchCompat
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import app.cache.CacheStore
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import java.io.File
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.GsonBuilder
import com.obletix.R
import com.obletix.activities.SettingsActivity
import com.obletix.data.db.AppDB
import com.obletix.data.models.UserPrefs
import com.obletix.data.models.stream.Stream
import com.obletix.data.models.stream.vod.VodStream
import com.obletix.data.remote.adapters.GsonPostProcessingEnabler
import com.obletix.settings.SettingsHost.app
import com.obletix.settings.SettingsHost.choose
import com.obletix.settings.SettingsHost.press
import com.obletix.settings.SettingsHost.waitFor
import com.obletix.settings.SettingsHost.v
import com.zeugmasolutions.localehelper.LocaleHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Issue 13: parental lock, hidden streams, language and the advanced resets. */
@RunWith(RobolectricTestRunner::class)
class SettingsLockHiddenLanguageTest {

    /**
     * Fills all three PIN fields and presses save, then idles once so that field errors and the
     * toast exist before the caller asserts on them.
     */
    private fun SettingsActivity.changePin(old: String, new: String, confirm: String) {
        v<EditText>(R.id.old_pin).setText(old)
        v<EditText>(R.id.new_pin).setText(new)
        v<EditText>(R.id.confirm_pin).setText(confirm)
        v<View>(R.id.save).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Returns the error text shown under the given TextInputLayout, or null when it shows none.
     */
    private fun error(activity: SettingsActivity, layout: Int) = activity.v<TextInputLayout>(layout).error?.toString()

    /** Presses the template dialog's "continue" (kept in the negative slot). */
    private fun confirmDialog() {
        // The latest dialog is the confirmation that the reset click just opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.negative).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun lockPinChangeAdvancedResetAndResetAllKeepingTheDevicePin() {
        val activity = SettingsHost.open().get()
        // Captured before any reset, so the final check can show that resetting all settings
        // leaves the device PIN alone.
        val devicePin = UserPrefs.get(app).pin
        choose(activity, 5)
        val notice = activity.v<View>(R.id.default_parental_lock)
        // The notice shows while the lock PIN is still the default 0000; it hides once the PIN is
        // changed, as checked below.
        assertTrue(waitFor { notice.visibility == View.VISIBLE })

        // An old PIN that does not match 0000 is refused with an error on the old PIN field.
        activity.changePin("1111", "1234", "1234")
        assertEquals(activity.getString(R.string.incorrect_old_pin), error(activity, R.id.old_pin_layout))
        activity.changePin("0000", "1234", "4321")
        assertEquals(activity.getString(R.string.pins_mismatch), error(activity, R.id.confirm_pin_layout))
        // Neither failed attempt changed the stored lock PIN.
        assertEquals("0000", UserPrefs.get(app).lockPIN)
        activity.changePin("0000", "1234", "1234")
        assertNull(error(activity, R.id.confirm_pin_layout))
        assertEquals(activity.getString(R.string.pin_success), ShadowToast.getTextOfLatestToast())
        // A successful change both stores 1234 and hides the default-PIN notice.
        assertTrue(waitFor { UserPrefs.get(app).lockPIN == "1234" && notice.visibility != View.VISIBLE })

        // Advanced: a changed timeout goes back to its default with "reset advanced settings".
        choose(activity, 10)
        val connect = activity.v<Slider>(R.id.connect_timeout)
        // The connect timeout starts at 10; two right presses reach 20, so each key moves it by 5
        // (10 + 2 × 5 = 20).
        assertTrue(waitFor { connect.value == 10f })
        press(connect, KeyEvent.KEYCODE_DPAD_RIGHT, 2)
        assertTrue(waitFor { UserPrefs.get(app).connectTimeout == 20 })
        // The live output format picker: "m3u8" (row 2 after default and ts).
        activity.v<View>(R.id.default_output_format).performClick()
        ShadowLooper.idleMainLooper()
        // Row 2 of the output format picker is m3u8, as the list runs default, ts, m3u8.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(waitFor { UserPrefs.get(app).defaultOutputFormat == "m3u8" })
        activity.v<View>(R.id.reset_advanced_settings).performClick()
        confirmDialog()
        // The advanced reset puts connectTimeout back to 10 and clears the output format to null,
        // meaning the default.
        assertTrue(waitFor { UserPrefs.get(app).run { connectTimeout == 10 && defaultOutputFormat == null } })
        // The slider on screen follows the reset too, not only the stored value.
        assertEquals(10f, connect.value)

        // Reset all: the lock PIN is back to 0000, the account's device PIN stays.
        activity.v<View>(R.id.reset_all_settings).performClick()
        confirmDialog()
        // Reset all returns the lock PIN to 0000, while the device PIN is checked separately on
        // the next line.
        assertTrue(waitFor { UserPrefs.get(app).lockPIN == "0000" })
        assertEquals(devicePin, UserPrefs.get(app).pin)
    }

    @Test
    fun hiddenStreamsAreListedByTabAndUnhidden() {
        val db = AppDB.getInstance(app)
        // Playlist 1 is made the default before the streams are built, matching the playlist id
        // the screen is opened with below.
        Stream.setDefaultPlaylistId(1)
        // The streams are parsed with GsonPostProcessingEnabler registered, from JSON in the
        // provider's list format.
        val gson = GsonBuilder().registerTypeAdapterFactory(GsonPostProcessingEnabler()).create()
        val movies = gson.fromJson("""[{"stream_id": 1, "num": 1, "name": "Alpha", "category_id": "5", "direct_source": ""},
            {"stream_id": 2, "num": 2, "name": "Beta", "category_id": "5", "direct_source": ""},
            {"stream_id": 3, "num": 3, "name": "Gamma", "category_id": "5", "direct_source": ""}]""", Array<VodStream>::class.java).toList()
        // Alpha and Gamma are hidden and Beta stays visible, so the VOD tab should list exactly
        // two names.
        movies[0].hidden = true
        movies[2].hidden = true
        runBlocking { db.getVodStreamDao().insertVodStream(movies) }

        val activity = SettingsHost.open(playlistId = 1).get()
        choose(activity, 6)
        // The live tab has no hidden channel.
        assertTrue(waitFor { activity.v<View>(R.id.no_streams).visibility == View.VISIBLE })
        activity.v<View>(R.id.vods).performClick()
        val list = activity.v<RecyclerView>(R.id.streams)
        // Reads the text of every bound child; with at most three rows, all of them are on screen.
        fun names() = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        // Sorted first because the display order of the hidden list is not asserted.
        assertTrue(waitFor { names().sorted() == listOf("Alpha", "Gamma") })

        // Clicking a hidden stream unhides it, and it then drops out of the list.
        list.getChildAt(names().indexOf("Alpha")).performClick()
        assertTrue(waitFor { names() == listOf("Gamma") })
        val hidden = runBlocking(Dispatchers.IO) {
            // Queries playlist 1 for streams with IS_HIDDEN true, to confirm the unhide was
            // written to the database and not only removed from the view.
            db.getVodStreamDao().getVodStreams(1, mapOf(Stream.BooleanColumns.IS_HIDDEN to true), null)
        }
        assertEquals(listOf("Gamma"), hidden.map { it.name })
    }

    @Test
    fun displayLanguageIsSavedAppliedAndTheScreenRecreated() {
        val controller = SettingsHost.open()
        val activity = controller.get()
        choose(activity, 7)
        activity.v<View>(R.id.display_language).performClick()
        val picker = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list)
        ShadowLooper.idleMainLooper()
        // Arabic, a right-to-left language.
        picker.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(waitFor { UserPrefs.get(app).displayLanguage == "ar" })
        // The choice is applied to the app's locale, not only saved to UserPrefs.
        assertEquals("ar", LocaleHelper.getLocale(app).language)
        // The controller now returns a different instance, which shows the screen was recreated.
        val recreated = controller.get()
        assertTrue(recreated !== activity)
        ShadowLooper.idleMainLooper()
        // After recreation, the new activity's configuration carries the Arabic locale and a
        // right-to-left layout, and so does its window's decor view.
        assertEquals("ar", recreated.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, recreated.resources.configuration.layoutDirection)
        assertEquals(View.LAYOUT_DIRECTION_RTL, recreated.window.decorView.layoutDirection)
    }

    @Test
    fun notificationsAskThePermissionAndBootPagesSaveAndReadBack() {
        val activity = SettingsHost.open().get()
        choose(activity, 8)
        val allow = activity.v<SwitchCompat>(R.id.allow_notifications)
        val expiry = activity.v<Slider>(R.id.playlist_expiry)
        // The defaults are notifications on and an expiry reminder of 3.
        assertTrue(waitFor { allow.isChecked && expiry.value == 3f })
        // Turning the switch off needs no permission and saves at once.
        allow.performClick()
        assertTrue(waitFor { !UserPrefs.get(app).allowNotifications })
        // Turned on by the user on API 35 without the permission: the app explains, asks, and a refusal turns it off.
        allow.isPressed = true
        allow.performClick()
        ShadowLooper.idleMainLooper()
        // The explanation dialog's positive button leads on to the system permission request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
        ShadowLooper.idleMainLooper()
        val request = shadowOf(activity as Activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        (activity as Activity).onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        // The refusal is delivered by calling onRequestPermissionsResult with the request's own
        // code and permissions.
        ShadowLooper.idleMainLooper()
        // After the refusal the switch goes back off and the stored value stays false.
        assertFalse(allow.isChecked)
        assertFalse(UserPrefs.get(app).allowNotifications)
        // With the permission held, the switch saves at once.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        allow.performClick()
        assertTrue(waitFor { UserPrefs.get(app).allowNotifications })
        // The reminder moves from 3 to 5, one step per key press.
        press(expiry, KeyEvent.KEYCODE_DPAD_RIGHT, 2)
        assertTrue(waitFor { UserPrefs.get(app).playlistExpiryReminder == 5 })
        // The prompt text is updated with the new value.
        assertTrue(activity.v<TextView>(R.id.playlist_expiry_prompt).text.contains("5"))

        // Boot: start into live TV only goes with start on boot.
        choose(activity, 9)
        // By default start on boot is off, and the start-to-live switch is disabled until it is
        // turned on.
        assertTrue(waitFor { !activity.v<SwitchCompat>(R.id.start_on_boot).isChecked && !activity.v<View>(R.id.start_to_live).isEnabled })
        activity.v<View>(R.id.start_on_boot).performClick()
        assertTrue(waitFor { UserPrefs.get(app).startOnBoot && activity.v<View>(R.id.start_to_live).isEnabled })
        activity.v<View>(R.id.start_to_live).performClick()
        assertTrue(waitFor { UserPrefs.get(app).run { startOnBoot && startToLiveStreams } })
        // Reopened, both pages show what is stored.
        choose(activity, 8)
        assertTrue(waitFor { activity.v<Slider>(R.id.playlist_expiry).value == 5f && activity.v<SwitchCompat>(R.id.allow_notifications).isChecked })
        choose(activity, 9)
        val live = activity.v<SwitchCompat>(R.id.start_to_live)
        assertTrue(waitFor { activity.v<SwitchCompat>(R.id.start_on_boot).isChecked && live.isChecked && live.isEnabled })
        // Turning start on boot off also clears start to live and disables its switch.
        activity.v<View>(R.id.start_on_boot).performClick()
        assertTrue(waitFor { UserPrefs.get(app).run { !startOnBoot && !startToLiveStreams } })
        assertFalse(live.isChecked || live.isEnabled)
    }

    @Test
    fun audioAndSubtitleLanguagesAreSavedAndThePlaybackCacheCleared() {
        val activity = SettingsHost.open().get()
        choose(activity, 7)
        // Opens the picker behind the given button and clicks the list row at the given position.
        fun pick(button: Int, row: Int) {
            activity.v<View>(button).performClick()
            ShadowLooper.idleMainLooper()
            ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            ShadowLooper.idleMainLooper()
        }
        val secondaryAudio = activity.v<View>(R.id.secondary_audio_language)
        // The secondary audio choice stays disabled until a primary audio language is set.
        assertTrue(waitFor { !secondaryAudio.isEnabled })
        // German (row 4) and French (row 6) as the first choices; then English (row 1) as the second audio.
        pick(R.id.primary_audio_language, 4)
        pick(R.id.primary_subtitles_language, 6)
        assertTrue(waitFor { UserPrefs.get(app).run { primaryAudioLanguage == "de" && primarySubtitleLanguage == "fr" } })
        assertTrue(waitFor { secondaryAudio.isEnabled })
        pick(R.id.secondary_audio_language, 1)
        assertTrue(waitFor { UserPrefs.get(app).secondaryAudioLanguage == "en" })
        // The label shows the chosen language's display name inside the string resource's format.
        assertEquals(activity.getString(R.string.primary_audio_language, "German"),
            activity.v<TextView>(R.id.primary_audio_language).text.toString())

        // Advanced: a player cache (open, with a file) is released and its folder deleted.
        choose(activity, 10)
        // A cache folder with one file, plus an open SimpleCache registered in CacheStore under
        // key "7", is what the clear button must release and delete.
        val folder = File(app.cacheDir, "media/7").apply { mkdirs() }
        File(folder, "part.exo").writeText("x")
        CacheStore.entries["7"] = SimpleCache(folder, NoOpCacheEvictor(), StandaloneDatabaseProvider(app))
        activity.v<View>(R.id.clear_playback_cache).performClick()
        // The toast is already shown right after the click, while the deletion is awaited below.
        assertEquals(activity.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast())
        // Both the media folder and the CacheStore entries have to be gone.
        assertTrue(waitFor { !File(app.cacheDir, "media").exists() && CacheStore.entries.isEmpty() })
    }
}
