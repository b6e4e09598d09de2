package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import app.ui.PlayerTouchListener
import kotlin.math.abs

/**
 * Swipe detection of the player screens: a mostly vertical fling up or down is handed to the
 * touch listener as D-pad up / down.
 */
class SwipeGestureListener(private val listener: PlayerTouchListener) :
    GestureDetector.SimpleOnGestureListener() {

    /**
     * GestureDetector delivers the later events of a gesture, onFling included, only when onDown
     * returns true.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Without a start event the fling is not handled.
        val start = e1 ?: return false
        val dy = e2.y - start.y
        // A fling with equal horizontal and vertical travel counts as horizontal and is ignored.
        if (abs(dy) <= abs(e2.x - start.x)) return false
        // Screen y grows downward, so a negative dy is a swipe up.
        if (dy < 0) listener.moveUp() else listener.moveDown()
        return true
    }
}
