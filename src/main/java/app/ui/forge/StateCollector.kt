package app.ui.forge

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.time.LocalDate
import kotlin.jvm.internal.Ref

/**
 * One collector serves several flows. kind decides how first to fourth are cast and used in emit.
 */
class `stateCollector`(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) : `FlowCollector`<Any?> {
    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?

    // Moves the list to its end while the flag in third is set and the one in fourth is not.
    suspend fun scrollToBottom(layoutInfo: LazyListLayoutInfo) {
        if (!((third as MutableState<*>).value as Boolean) || (fourth as MutableState<*>).value as Boolean) {
            return
        }
        val listState = first as LazyListState
        if (!listState.canScrollForward) {
            return
        }
        // With no visible items the index is 0, which counts as far from the end.
        val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        // Any throwable from scrolling is swallowed, cancellation included.
        runCatching {
            // Far from the end it jumps, close to it it scrolls smoothly.
            if (lastVisible < layoutInfo.totalItemsCount - 4) {
                // For example, with 50 items and 40 as the last visible, 40 < 46, so it jumps to
                // item 49.
                listState.scrollToItem(layoutInfo.totalItemsCount - 1)
            } else {
                // The offset is only meant to exceed any remaining distance, so the list scrolls
                // until it reaches its end.
                listState.animateScrollBy(100000f)
            }
        }
    }

    override suspend fun `emit`(value: Any?) {
        when (kind) {
            // The flow it collects (ReviewStateCollector) emits the list's (item count, first
            // visible index) as a change signal, so the layout is read from the list itself.
            0 -> scrollToBottom((first as LazyListState).layoutInfo)
            // Kinds 1-4 (copies of kotlinx.coroutines' mapLatest collector, Compose foundation's
            // interaction counters and text-field focus handling, material3's date list) stand in
            // pending/app/ui/forge/StateCollectorLibraryKinds.kt; nothing in the tree builds them.
            else -> throw IllegalArgumentException("stateCollector kind " + kind)
        }
    }

    init {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }
}
