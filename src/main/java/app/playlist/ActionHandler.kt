package app.playlist

import android.content.Intent
import com.obletix.activities.LoadingActivity

/**
 * The buttons of the dialogs that report an app update install (LoadingActivity.onNewIntent):
 * 0, 3, 4 and 10 restart the app, 1, 5, 7 and 9 close it, the others (back) close this screen.
 */
class ActionHandler(private val activity: LoadingActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 3, 4, 10 -> {
                // NEW_TASK with CLEAR_TASK ends the current task, so the restarted screen starts a
                // fresh one.
                val intent = Intent(activity, LoadingActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                activity.finish()
            }
            // `finishAffinity` also finishes the activities below this one in the task.
            1, 5, 7, 9 -> activity.finishAffinity()
            else -> activity.finish()
        }
    }
}
