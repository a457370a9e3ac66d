package app.island

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Ref

class FrameSampler(val owner: SheetTransitionState) {
    suspend fun run() {
        // The channel is conflated, so many idle signals while sampling collapse into one wake-up.
        val ch = Channel<Unit>(Channel.CONFLATED)
        owner.onIdle = TaggedAction(ch, 0)
        // -1 means no frame has been seen yet.
        val prev = Ref.LongRef().apply { element = -1L }
        var start = owner.progress.floatValue
        try {
            // Sample frames while ticking; once stopped, wait for the next wake signal.
            while (true) {
                val tick = Ref.BooleanRef().apply { element = true }
                // Each run's clock starts where the lanes stand: lanes re-targeted at the stored progress would
                // otherwise start in the past by the idle time and snap to their ends.
                start = owner.progress.floatValue
                prev.element = -1L
                while (tick.element) {
                    withFrameNanos(RingDrawer(prev, tick, owner, start, 1))
                }
                ch.receive()
            }
        } finally {
            // Clear the callback so nothing sends to this channel after it is gone.
            owner.onIdle = null
        }
    }
}
