/*
 * Handles clicks on the app-info update button, for kind 0 only. A running check is cancelled. A
 * click with no lastUpdate starts an AccountUpdater job and keeps it in fragment.updateJob. Any
 * other click restarts LoadingActivity with force_update and finishes the settings activity.
 */
package app.settings

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.binding.AppInfoSettingsBinding
import com.obletix.R
import com.obletix.activities.LoadingActivity
import com.obletix.activities.SettingsActivity
import com.obletix.data.models.Account
import com.obletix.fragments.settings.AppInfoFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClickHandler(private val target: Any, private val kind: Int, private val holder: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as AppInfoFragment
                val holder = holder as Ref.ObjectRef<Account>
                // A null activity means the fragment has no host, and the click then does nothing.
                val activity = fragment.parentActivity as SettingsActivity?
                if (activity != null) {
                    val existing = fragment.updateJob
                    // A click while the job is still active acts as a cancel and resets the button
                    // text, so the same button toggles between checking and cancelling.
                    if (existing != null && existing.isActive) {
                        val existing2 = fragment.updateJob
                        if (existing2 != null) existing2.cancel(null)
                        Toast.makeText(fragment.parentActivity, R.string.loading_canceled_by_user, 0).show()
                        (fragment.binding as AppInfoSettingsBinding).updateButton.setText(fragment.getString(R.string.check_for_update))
                        return
                    }
                    // With lastUpdate null a fetch is started. AccountUpdater may replace
                    // holder.element, so a later click can take the forced-update path below.
                    if (holder.element.lastUpdate == null) {
                        (fragment.binding as AppInfoSettingsBinding).updateButton.setText(fragment.getString(R.string.checking_for_update))
                        val scope = fragment.lifecycleScope
                        val launched = scope.launch(Dispatchers.IO, block = AccountUpdater(activity, holder, fragment))
                        // Kept so that the next click can find this job and cancel it.
                        fragment.updateJob = launched
                        return
                    }
                    val intent = Intent(fragment.parentActivity, LoadingActivity::class.java)
                    intent.putExtra("force_update", true)
                    // Throws IllegalStateException when the fragment is not attached
                    fragment.startActivity(intent)
                    // The activity is looked up again after startActivity and is finished only if
                    // it is still present.
                    val last = fragment.parentActivity as SettingsActivity?
                    if (last != null) {
                        last.finish()
                    }
                }
            }
            // Kinds 1 to 7 belong to other screens: ClickHandlerScreens.kt holds them.
            else -> throw IllegalArgumentException("ClickHandler kind $kind")
        }
    }
}
