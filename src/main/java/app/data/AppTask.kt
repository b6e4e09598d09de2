package app.data

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import task.ViewRunnable

import com.obletix.activities.GridStreamsActivity

import d8.ViewVisibility

/**
 * Shows the results of a grid search on the main thread (split out of ActivityStartupCollector,
 * whose kind 3 it was). SuspendTask2's searchStreams runs it with withContext(Dispatchers.Main).
 */
class AppTask(activity: GridStreamsActivity, val second: List<*>, val first: TextView) : suspend (Any?) -> Any? {
    var receiver: Any? = null

    init {
        receiver = activity
    }

    override suspend fun invoke(value: Any?): Any? {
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
