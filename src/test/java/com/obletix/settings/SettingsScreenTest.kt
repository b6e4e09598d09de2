/*
 * Robolectric tests, run with the television qualifier, drive the settings activity that
 * SettingsHost opens. The first test builds AccountServerStub by reflection, points ApiClient at
 * it and seeds Account from JSON. It then checks the App info fields, the saved auto-update
 * switch, an update check ending in a network error toast, a hanging check cancelled by a second
 * press, every menu page and the two-step back. Its finally block stops the server and clears the
 * URL so later tests don't reach it. The second test seeds an account whose "au" object carries a
 * release and expects update to restart LoadingActivity with force_update.
 */
package com.obletix.settings

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.api.ApiClient
import app.settings.AdvancedSettingsFragment
import app.ui.adapters.SettingsOption
import com.obletix.R
import com.obletix.activities.LoadingActivity
import com.obletix.data.models.Account
import com.obletix.data.models.UserPrefs
import com.obletix.fragments.settings.AppInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Calendar
import settings.FocusTarget
import com.obletix.settings.SettingsHost.app
import com.obletix.settings.SettingsHost.choose
import com.obletix.settings.SettingsHost.v
import com.obletix.settings.SettingsHost.waitFor

/** Issue 11: the settings screen, its page menu and App info with the (refused) update check, on a TV. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class SettingsScreenTest {
    @Test
    fun appInfoPageMenuBackAndRefusedUpdateCheck() {
        // The account server stand-in (default package: reached by name) refuses every request.
        val stub = Class.forName("AccountServerStub").getDeclaredConstructor().newInstance()
        // start is called with 0, and the Int it returns is taken as the port the URL below is
        // built from.
        val port = stub.javaClass.getMethod("start", Int::class.javaPrimitiveType).invoke(stub, 0) as Int
        // Set before the activity opens so the page's requests go to this server; the finally
        // block resets it to null.
        ApiClient.accountServerUrl = "http://127.0.0.1:$port/"
        try {
            // With "au" null the account carries no known release, so the update button offers a
            // check rather than the update label the second test expects.
            Account.getInstance("""{"identifier": "dev-42", "status": "ACTIVE", "expiry": null,
                "is_new_device": false, "playlists": [], "au": null}""")
            val activity = SettingsHost.open().get()

            assertTrue(activity.currentFragment is AppInfoFragment)
            assertEquals("dev-42", activity.v<TextView>(R.id.identifier).text.toString())
            val pin = UserPrefs.get(app).pin
            // The PIN text may be filled after the page is shown, so it is polled with waitFor
            // instead of being read once.
            assertTrue(waitFor { activity.v<TextView>(R.id.pin_code).text.toString() == pin })
            assertEquals(activity.getString(R.string.active),
                activity.v<TextView>(R.id.app_status).text.toString())
            assertEquals(activity.getColor(R.color.good), activity.v<TextView>(R.id.app_status).currentTextColor)

            // The auto-update switch is saved.
            activity.v<SwitchCompat>(R.id.auto_update).isChecked = false
            // Unchecking the switch should persist to UserPrefs; polling allows the write to land
            // later.
            assertTrue(waitFor { !UserPrefs.get(app).autoUpdateApp })

            // Check for update: the stand-in refuses, the page shows the code's error, the label comes back.
            val update = activity.v<TextView>(R.id.update)
            update.performClick()
            // The label switches as soon as the click is handled, before any reply; it has to
            // return to check_for_update once the error toast appears.
            assertEquals(activity.getString(R.string.checking_for_update), update.text.toString())
            assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.network_error) })
            assertEquals(activity.getString(R.string.check_for_update), update.text.toString())
            // The copyright year and the version the app is built as.
            assertEquals(activity.getString(R.string.copy_right, Calendar.getInstance().get(Calendar.YEAR)),
                activity.v<TextView>(R.id.copy_right).text.toString())
            assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName,
                activity.v<TextView>(R.id.app_version).text.toString())

            // A check that hangs (the server never answers) is cancelled by a second press; no error follows.
            ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
                ApiClient.accountServerUrl = "http://127.0.0.1:${silent.localPort}/"
                // The refused check has ended (a press while it runs would cancel it).
                assertTrue(waitFor { (activity.currentFragment as AppInfoFragment).updateJob?.isActive != true })
                update.performClick()
                assertEquals(activity.getString(R.string.checking_for_update), update.text.toString())
                // Read after the press, so the !! relies on that press having started updateJob.
                val job = (activity.currentFragment as AppInfoFragment).updateJob!!
                assertTrue(job.isActive)
                update.performClick()
                assertEquals(activity.getString(R.string.loading_canceled_by_user), ShadowToast.getTextOfLatestToast())
                assertEquals(activity.getString(R.string.check_for_update), update.text.toString())
                // The toast count is taken after the cancel; the job is then waited out and the
                // main looper drained, so an error toast posted by the cancelled job would raise
                // the count.
                val toasts = ShadowToast.shownToastCount()
                assertTrue(waitFor { job.isCancelled && job.isCompleted })
                ShadowLooper.idleMainLooper()
                assertEquals(toasts, ShadowToast.shownToastCount())
            }

            // Each menu row replaces the page with its own.
            SettingsOption.values().forEach { option ->
                choose(activity, option.ordinal)
                val page = activity.currentFragment
                assertEquals(option.createFragment(activity).javaClass, page.javaClass)
                // Only the chosen page is in the fragment manager, so each choice replaces the
                // previous page instead of stacking it.
                assertEquals(listOf(page), activity.supportFragmentManager.fragments)
                assertTrue(page.container.isShown)
            }
            // After the loop the last option's page is current, which must be
            // AdvancedSettingsFragment.
            assertTrue(activity.currentFragment is AdvancedSettingsFragment)

            // Back on a TV: first to the menu, then out.
            activity.onBackPressedDispatcher.onBackPressed()
            // The first back only moves focus to the menu and keeps the activity open.
            assertFalse(activity.isFinishing)
            assertEquals(FocusTarget.MENU, activity.focusTarget)
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(activity.isFinishing)
        } finally {
            // Runs on failure too, so the server never outlives the test.
            stub.javaClass.getMethod("stop").invoke(stub)
            ApiClient.accountServerUrl = null
        }
    }

    @Test
    fun aKnownUpdateIsShownAndRestartsTheLoadingScreenWithForceUpdate() {
        // Here "au" describes version 5.4; its version_name is what new_update_released must show.
        Account.getInstance("""{"identifier": "dev-42", "status": "ACTIVE", "expiry": null, "is_new_device": false,
            "playlists": [], "au": {"version_code": 25, "version_name": "5.4", "importance": "OPTIONAL"}}""")
        val activity = SettingsHost.open().get()
        assertEquals(activity.getString(R.string.new_update_released, "5.4"), activity.v<TextView>(R.id.new_update).text.toString())
        val update = activity.v<TextView>(R.id.update)
        assertEquals(activity.getString(R.string.update), update.text.toString())
        update.performClick()
        // The cast picks the Activity overload of shadowOf so nextStartedActivity can be read.
        val next = org.robolectric.Shadows.shadowOf(activity as android.app.Activity).nextStartedActivity
        assertEquals(LoadingActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("force_update", false))
        // Besides starting LoadingActivity, the settings screen closes itself.
        assertTrue(activity.isFinishing)
    }
}
