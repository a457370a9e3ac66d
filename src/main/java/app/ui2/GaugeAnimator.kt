/*
 * Animates a gauge toward a value derived from the second reading. It eases the gauge over 700 ms
 * from wherever it currently sits.
 */
package app.ui2

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableDoubleState

class GaugeAnimator(
    private val gauge: MutableDoubleState,
    private val readings: DoubleArray,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        run()
    }

    suspend fun run() {
        // The target is the reading minus 220, clamped to 0..2720. For example, 500 gives 280, 100
        // gives 0, and 3500 gives 2720.
        val target = (readings[1] - 220).coerceIn(0.0, 2720.0)
        val start = gauge.doubleValue
        // Gaps under 1.0 are skipped, so no animation starts for tiny changes.
        if (kotlin.math.abs(target - start) < 1.0) return
        // Animates a 0..1 fraction and moves the gauge from its current value to the target.
        animate(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = tween(700, easing = androidx.compose.animation.core.FastOutSlowInEasing)
        ) { fraction, _ -> gauge.doubleValue = start + (target - start) * fraction }
    }
}
