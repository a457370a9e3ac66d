package app.ui.screens3

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.withFrameNanos
import app.timer.TimerProgress
import app.ui.components3.DispatchFunction
import kotlinx.coroutines.CoroutineScope

internal class FrameTimerLambda(
    private val progress: TimerProgress,
    private val onDone: () -> Unit,
    private val elapsedSeconds: MutableDoubleState,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(o: CoroutineScope) {
            // Elapsed time is measured from the first frame; the timer ends after 30 seconds.
            val baseline = withFrameNanos<Long>(@Suppress("UNCHECKED_CAST") (DispatchFunction(3) as (Long) -> Long))
            // Runs once per frame and exits only at 30 s or on cancellation.
            while (true) {
                val nowNanos = withFrameNanos<Long>(@Suppress("UNCHECKED_CAST") (DispatchFunction(3) as (Long) -> Long))
                // Frame times are in nanoseconds, so 1.5e9 ns after the baseline gives 1.5 s.
                elapsedSeconds.doubleValue = (nowNanos - baseline) / 1_000_000_000.0
                progress.elapsed = elapsedSeconds.doubleValue
                progress.fraction = elapsedSeconds.doubleValue / 30.0
                progress.remaining = 30.0 - elapsedSeconds.doubleValue
                if (elapsedSeconds.doubleValue >= 30.0) {
                    // On completion, fraction and remaining are pinned to their end values. The
                    // loop writes elapsed, fraction and remaining on every frame.
                    progress.fraction = 1f.toDouble()
                    progress.remaining = 0.0
                    onDone()
                    return
                }
            }
    }
}
