package app.playlist

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A button or the back key of one of the updater's dialogs (UiAction): it resumes the waiting
 * [target] continuation with the answer its [code] stands for. Code 17 has the activity as its
 * target and closes the app.
 */
class ActionCallback(private val code: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        if (code == 17) {
            (target as Activity).finishAffinity()
            return
        }
        // Codes 8 to 11 resume with an Int and all others with a Boolean. The waiting side must
        // expect the type for its dialog.
        val answer: Any = when (code) {
            // The update offer: install, cancel, ignore; back counts as cancel.
            8 -> 0
            9, 11 -> 1
            10 -> 2
            // Retry and continue are yes, close and back are no.
            0, 2, 5, 12, 15 -> true
            else -> false
        }
        @Suppress("UNCHECKED_CAST")
        (target as Continuation<Any>).resume(answer)
    }
}
