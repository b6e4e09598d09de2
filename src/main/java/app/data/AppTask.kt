package app.data

import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import app.binding.GridBinding
import lists.focusItem
import views.hide
import views.show

import com.obletix.activities.GridStreamsActivity


/**
 * Shows the results of a grid search on the main thread (split out of ActivityStartupCollector,
 * whose kind 3 it was). AppSuspendTask's searchStreams runs it with withContext(Dispatchers.Main).
 */
class AppTask(val activity: GridStreamsActivity, val results: List<*>, val resultView: TextView) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        val adapter = activity.streamsAdapter
        // This cast is unchecked, so a list of the wrong element type fails only when the adapter
        // reads an item.
        val items = results as List<Nothing>
        // Items are replaced in place and the selection reset to 0 before one full
        // refresh, so an old selection never points past the new list.
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.selectedPosition = 0
        adapter.notifyDataSetChanged()
        val imm = activity.getSystemService("input_method") as InputMethodManager
        // The keyboard is hidden whether or not results were found.
        imm.hideSoftInputFromWindow(resultView.windowToken, 0)
        val binding = activity.binding as GridBinding
        // The size is read after the replace. An empty search therefore shows the empty view and
        // hides the list.
        if (activity.streamsAdapter.items.size == 0) {
            binding.emptyView.show()
            binding.streamsList.hide()
        } else {
            binding.emptyView.hide()
            binding.streamsList.show()
            // Runs after layout, once the list is shown with its new items: the first result
            // takes the focus.
            binding.streamsList.post { binding.streamsList.focusItem(0) }
        }
        // Unit is the suspend function's result; callers get no value.
        return Unit
    }
}
