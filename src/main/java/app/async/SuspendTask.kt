package app.async

import com.obletix.data.models.UserPrefs
import v4.c0_2
import v4.k_2

/**
 * Suspending wrapper around a plain [block]; [branch] selects how the argument is handed
 * to the block and what is returned.
 */
class SuspendTask(private val block: (Any?) -> Any?, private val branch: Int) : suspend (Any?) -> Any? {

    /**
     * The input is cast to the type the branch expects, so a mismatched argument fails with
     * ClassCastException before the block runs.
     */
    override suspend fun invoke(input: Any?): Any? = when (branch) {
        0 -> {
            block(input as c1.b_2)
            Unit
        }
        1 -> {
            block(input as UserPrefs)
            true
        }
        // Branches 2 and the default are identical: both unwrap the connection and return the
        // block's own result.
        2 -> {
            val connection = input as k_2
            block((connection as c0_2).b())
        }
        else -> {
            val connection = input as k_2
            block((connection as c0_2).b())
        }
    }
}
