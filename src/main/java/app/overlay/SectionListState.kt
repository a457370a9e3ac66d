package app.overlay

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A lazy list laid out in numbered sections (used by the section jump of the shared dispatch
 * lambda): each section's lines and the list index where it starts, the generation the layout
 * belongs to (a jump made for an older layout is dropped), and the pending jump's section and line
 * that [ScrollToSectionJob] settles on.
 */
class SectionListState(
    @JvmField val list: LazyListState,
    @JvmField val scope: CoroutineScope,
) {
    @JvmField var generation: Int = 0
    @JvmField val sectionLines: MutableMap<Int, List<Any?>> = HashMap()
    @JvmField val sectionStarts: MutableMap<Int, Int> = HashMap()
    @JvmField var targetSection: Int = -1
    @JvmField var targetOffset: Int = 0
    @JvmField var scrollJob: Job? = null

    /** Jumps the list to [index] at once. */
    fun scrollToIndex(index: Int) {
        scope.launch { list.scrollToItem(index.coerceAtLeast(0)) }
    }
}

/**
 * The jump's second step: once the list stands at the section's start, glides on to the target
 * line ([SectionListState.targetOffset] lines into [SectionListState.targetSection]), unless the
 * layout's generation has moved on from [generation] meanwhile.
 */
class ScrollToSectionJob(
    private val generation: Int,
    private val state: SectionListState,
) : suspend (CoroutineScope) -> Unit {
    constructor(generation: Int, state: SectionListState, completion: kotlin.coroutines.Continuation<*>?) : this(generation, state)

    override suspend fun invoke(scope: CoroutineScope) {
        if (generation != state.generation) return
        val start = state.sectionStarts[state.targetSection] ?: return
        val lines = state.sectionLines[state.targetSection] ?: return
        state.list.animateScrollToItem(start + state.targetOffset.coerceIn(0, lines.size))
    }
}
