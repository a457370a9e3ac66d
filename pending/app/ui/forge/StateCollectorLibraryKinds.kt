// Kept out of the build: stateCollector's kinds 1-4, copies of library internals that the real
// libraries run themselves (kind 1: kotlinx.coroutines' mapLatest collector, "Child of the scoped
// flow was cancelled"; kind 2: Compose foundation's press/hover/focus interaction counters on its
// indication node; kind 3: foundation's text-field focus handling; kind 4: material3's date list,
// twelve items a year). Nothing in the tree constructs them. StateCollector.kt keeps kind 0 (the
// forge list's follow-to-bottom).
package app.ui.forge

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.time.LocalDate
import kotlin.jvm.internal.Ref

class StateCollectorLibraryKinds(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) : FlowCollector<Any?> {
    @JvmField
    val kind: Int = kind
    @JvmField
    val first: Any? = first
    @JvmField
    val second: Any? = second
    @JvmField
    val third: Any? = third
    @JvmField
    val fourth: Any? = fourth

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val jobRef = first as Ref.ObjectRef<Job?>
                // The job started for the previous value is cancelled and awaited first.
                val previous = jobRef.element
                if (previous != null) {
                    previous.cancel(M7.o_2("Child of the scoped flow was cancelled"))
                    // Joining ensures the old block has finished before the next starts, so two
                    // never overlap.
                    previous.join()
                }
                @Suppress("UNCHECKED_CAST")
                val block = M7.k(third as M7.n_2, fourth as FlowCollector<Any?>, value, null) as suspend CoroutineScope.() -> Unit
                // UNDISPATCHED runs the block in the caller's frame until its first suspension.
                jobRef.element = (second as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = block)
            }
            2 -> {
                val interaction = value as d0.k
                val thirdCount = third as Ref.IntRef
                val secondCount = second as Ref.IntRef
                val firstCount = first as Ref.IntRef
                // Counters live in the refs and persist across emissions. Each pair of types
                // raises or lowers one counter.
                when (interaction) {
                    is d0.n_2 -> firstCount.element++
                    is d0.o_2 -> firstCount.element--
                    is d0.m_2 -> firstCount.element--
                    is d0.i_2 -> secondCount.element++
                    is d0.j_2 -> secondCount.element--
                    is d0.f_2 -> thirdCount.element++
                    is d0.g_2 -> thirdCount.element--
                }
                // A state stays active while its count is above zero, so overlapping interactions
                // keep it on until all of them end.
                val firstActive = firstCount.element > 0
                val secondActive = secondCount.element > 0
                val thirdActive = thirdCount.element > 0
                val node = fourth as Z.F_2
                var changed = false
                if (node.e0 != firstActive) {
                    node.e0 = firstActive
                    changed = true
                }
                if (node.f0 != secondActive) {
                    node.f0 = secondActive
                    changed = true
                }
                if (node.g0 != thirdActive) {
                    node.g0 = thirdActive
                    changed = true
                }
                // X0.f_2.n runs only when at least one flag actually changed.
                if (changed) {
                    X0.f_2.n(node)
                }
            }
            3 -> {
                val focused = value as Boolean
                val inputState = first as n0.b0_2
                // This branch needs both focus and inputState.b(). Otherwise e is called instead.
                if (focused && inputState.b()) {
                    val manager = third as app.state3.J_2
                    app.ui4.M_2.f(second as app.editor.B_2, inputState, manager.l(), fourth as m1.m_2, manager.b)
                } else {
                    app.ui4.M_2.e(inputState)
                }
            }
            else -> {
                (value as Number).toInt()
                val listState = first as LazyListState
                // Every twelve items make up one year.
                val yearOffset = listState.firstVisibleItemIndex / 12
                // The +1 is needed because LocalDate months run from 1 to 12.
                val month = listState.firstVisibleItemIndex % 12 + 1
                val year = (fourth as kotlin.ranges.IntRange).first + yearOffset
                val calendar = third as x0.x_2
                val startMillis = calendar.d(LocalDate.of(year, month, 1)).e
                @Suppress("UNCHECKED_CAST")
                (second as (Long) -> Unit).invoke(startMillis)
            }
        }
    }
}
