package app.animation

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A quest's finish on the world board, used by QuestSelectionSync, which launches one for each quest newly done,
 * with the board's map of finishing quests, the world board's progress by quest: the quest's entry in [finishing]
 * runs from 0 to 1 over 1.2 s, frame by frame (the row's and the now pane's finish effect, QuestIcons.finishFx,
 * draws while it is part-way and fades out towards 1), then is removed. [completion] is the compiled form's
 * continuation argument (null from its caller; the coroutine's own is the one [invoke] is handed).
 */
class QuestFadeOut(
    private val finishing: SnapshotStateMap<Long, Float>,
    private val questId: Long,
    private val completion: Continuation<Unit>?,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val body: suspend () -> Unit = { play() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun play() {
        finishing[questId] = 0f
        val start = withFrameNanos { it }
        while (true) {
            val elapsedMs = (withFrameNanos { it } - start) / 1_000_000f
            if (elapsedMs >= FINISH_MS) break
            finishing[questId] = elapsedMs / FINISH_MS
        }
        finishing.remove(questId)
    }

    private companion object {
        const val FINISH_MS = 1200f
    }
}
