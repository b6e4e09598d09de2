package com.obletix.settings

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obletix.R
import com.obletix.TestHost
import com.obletix.activities.SettingsActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Opens the settings screen as the main menu does and drives it (shared by the settings tests). */
object SettingsHost {
    /** A view of the screen (SettingsActivity extends a raw generic type: Kotlin sees findViewById untyped). */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> SettingsActivity.v(id: Int): T = (this as android.app.Activity).findViewById<View>(id) as T

    val app get() = RuntimeEnvironment.getApplication()

    /** The intent the main menu sends; BasePlaylistActivity adds the playlist id. */
    fun open(playlistId: Int = 1): ActivityController<SettingsActivity> {
        // The content providers must be running before setup(), because setup() creates, starts
        // and resumes the activity in one call.
        TestHost.startProviders()
        val intent = Intent(app, SettingsActivity::class.java).putExtra("playlist_id", playlistId)
        // Idling after setup runs whatever onCreate and onResume posted, so callers see views
        // already filled.
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().also { ShadowLooper.idleMainLooper() }
    }

    /** Chooses the menu row at [row] (the page list on the left). */
    fun choose(activity: SettingsActivity, row: Int) {
        val menu = activity.v<RecyclerView>(R.id.left_list)
        // A row off screen has no view holder. Scrolling and idling lays it out first; otherwise
        // findViewHolderForAdapterPosition returns null and the !! throws.
        menu.scrollToPosition(row)
        ShadowLooper.idleMainLooper()
        menu.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** A D-pad key pressed on [view] (a slider moves one step, as the user's key does). */
    fun press(view: View, keyCode: Int, times: Int = 1) = repeat(times) {
        // Both down and up are sent, so a view that acts on either half still sees one whole key
        // stroke.
        view.onKeyDown(keyCode, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        view.onKeyUp(keyCode, KeyEvent(KeyEvent.ACTION_UP, keyCode))
        ShadowLooper.idleMainLooper()
    }

    /** Runs the main looper until [done] holds or about 20 s pass. */
    fun waitFor(done: () -> Boolean): Boolean {
        // The bound is 1000 rounds × 20 ms ≈ 20 s. The sleep gives database and network threads
        // real time between idles. The result is false rather than an exception, so callers wrap
        // it in assertTrue.
        repeat(1000) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }
}
