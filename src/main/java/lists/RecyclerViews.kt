package lists

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls the list to [position] and gives that item the focus. The item's view exists only after
 * the next layout pass, so the focus request is posted.
 */
fun RecyclerView.focusItem(position: Int) {
    // A negative position, such as -1 for "not found", does nothing.
    if (position < 0) return
    scrollToPosition(position)
    // If the item still has no view then, no focus is requested.
    post { findViewHolderForAdapterPosition(position)?.itemView?.requestFocus() }
}
