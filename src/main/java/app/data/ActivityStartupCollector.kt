package app.data

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import task.ViewRunnable

import com.obletix.activities.GridStreamsActivity
import com.obletix.activities.LoadingActivity
import com.obletix.data.models.UserPrefs

import d8.ViewVisibility

import m8.z_2

class ActivityStartupCollector(val second: Any?, val first: Any?, val kind: Int) : suspend (Any?) -> Any? {
    var receiver: Any? = null

    /**
     * Places the timestamp into second and the key into first, matching kind 1 below.
     */
    constructor(key: c1.f_2, value: Long?) : this(value, key, 1)

    constructor(activity: GridStreamsActivity, list: List<*>, view: TextView) : this(list, view, 3) {
        receiver = activity
    }

    override suspend fun invoke(value: Any?): Any? {
        when (kind){
            0 -> {
                val destination = first as c1.f_2
                // A null second value clears the destination entry instead of writing a null into
                // it.
                if (second == null) (value as c1.b_2).d(destination) else (value as c1.b_2).e(destination, second)
                return Unit
            }
            1 -> {
                val destination = first as c1.f_2
                val stampMillis = second as Long?
                (value as c1.b_2).e(destination, stampMillis)
                return Unit
            }
            2 -> {
                val context = first as Context                  //- Receiving Context
                val prefs = value as UserPrefs                  //- User Preferences
                val intent = second as Intent?                  //- Intent (BOOT_COMPLETED/MY_PACKAGE_REPLACED)
                val action = intent?.action
                z_2.g()
                // Only package replacement and boot broadcasts can launch the app; every other
                // intent, or a null one, only returns true.
                if ("android.intent.action.MY_PACKAGE_REPLACED" == action || action == "android.intent.action.BOOT_COMPLETED") {
                    z_2.g()
                    if (prefs.startOnBoot) {
                        z_2.g()

                        // Launch loading activity directly
                        val launchIntent = Intent( /* packageContext = */ context,  /* cls = */ LoadingActivity::class.java).apply {
                            // Starting an activity from a non-activity context requires a new
                            // task.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // Marks the launch so the loading screen can tell a boot start from a
                            // user start.
                            putExtra("started_with_boot", true)
                        }

                        context.startActivity(launchIntent)
                    }
                }
                return java.lang.Boolean.TRUE
            }
            else -> {
                val vm = receiver as GridStreamsActivity
                val adapter = vm.streamsAdapter
                val items = second as List<Nothing>
                // Items are replaced in place and the selection reset to 0 before one full
                // refresh, so an old selection never points past the new list.
                adapter.items.clear()
                adapter.items.addAll(items)
                adapter.selectedPosition = 0
                adapter.notifyDataSetChanged()
                val imm = vm.getSystemService("input_method") as InputMethodManager
                val view: View = first as TextView
                // The keyboard is hidden whether or not results were found.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                if (vm.streamsAdapter.items.size == 0) {
                    ViewVisibility.show(vm.binding.emptyView)
                    ViewVisibility.hide(vm.binding.streamsList)
                } else {
                    ViewVisibility.hide(vm.binding.emptyView)
                    ViewVisibility.show(vm.binding.streamsList)
                    // Runs after layout, once the list is shown with its new items.
                    vm.binding.streamsList.post(ViewRunnable(view, 28, vm))
                }
                return Unit
            }
        }
    }
}
