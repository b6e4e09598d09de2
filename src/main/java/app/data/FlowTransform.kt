/*
 * Collects a flow using one of five strategies chosen by kind. Kind 0 feeds upstream into a
 * PrefsLoader built from the collector and a UserPrefsStore. Kind 1 runs a start block against a
 * wrapped collector and then collects an inner flow. Kind 2 repeats collection while a predicate
 * allows it. Kind 3 and all other kinds collect another FlowTransform through a wrapping
 * collector, and the other kinds can end early through an abort.
 */
package app.data

import hf.z_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.internal.AbortFlowException
import lf.g0_2
import lf.p_2
import lf.u_2
import ye.o_2

/**
 * Flow whose collection behaviour is selected by [kind].
 */
class FlowTransform(val upstream: Any?, val kind: Int, val transform: Any?) : lf.h_2 {
    override suspend fun a(collector: lf.i_2) {
        when (this.kind) {
            0 -> {
                (upstream as p_2).a(PrefsLoader(collector, 0, transform as UserPrefsStore))
            }
            1 -> {
                // Runs the start action through a safe collector before collecting the inner flow
                val safeCollector = mf.k_2(collector, coroutineContext)
                try {
                    (upstream as suspend lf.i_2.() -> Unit)(safeCollector)
                } finally {
                    // This runs in finally, so the wrapper is released even if the start block
                    // throws; the inner flow is collected only after the block returns normally.
                    safeCollector.releaseIntercepted()
                }
                val innerFlow = transform as lf.h_2
                innerFlow.a(collector)
            }
            2 -> {
                // Collects again as long as the predicate allows another attempt
                var count = 0L
                while (true) {
                    // A Throwable result is treated as a failed attempt, and any other result ends
                    // collection.
                    val collectResult = g0_2.b(upstream as v4.j, collector)
                    when (collectResult) {
                        is Throwable -> {
                            // The attempt count starts at zero, so the first failure passes 0 and
                            // the second passes 1.
                            val shouldRetry = (transform as suspend lf.i_2.(Throwable, Long) -> Boolean)(collector, collectResult, count)
                            if (!shouldRetry) {
                                throw collectResult
                            }
                            count += 1
                        }
                        else -> {
                            return
                        }
                    }
                }
            }
            3 -> {
                // A new o_2 is created on each call, so nothing in it carries over between
                // collections.
                val ref = o_2()
                (upstream as FlowTransform).a(u_2(ref, collector, transform as EmitStep))
            }
            else -> {
                // Collection ends early when the condition collector aborts it
                val source = upstream as FlowTransform
                val conditionCollector = PrefsLoader(transform as EmitCondition, collector)
                try {
                    source.a(conditionCollector)
                } catch (e: AbortFlowException) {
                    // An abort raised by some other collector is rethrown; only this call's own
                    // abort is swallowed.
                    if (e.w !== conditionCollector) throw e
                    z_2.h(coroutineContext)
                }
            }
        }
    }
}
