package app.jobs

import app.data.SuspendTask
import com.obletix.activities.LiveStreamActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The live screen's "show this category's channels" step, which is SuspendTask kind 8 (on the main
 * thread).
 */
class ShowCategoryStreams(private val activity: LiveStreamActivity, private val streams: List<*>) {
    /**
     * The task is invoked as a suspend lambda with this scope as its receiver. `coroutineScope`
     * returns only after the task and its children finish.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() = coroutineScope {
        (SuspendTask(activity, streams, null, 8) as suspend CoroutineScope.() -> Any?).invoke(this)
    }
}
