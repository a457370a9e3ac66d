@file:JvmMultifileClass
@file:JvmName("FlowBodyKt")

package app.island

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import kotlin.math.cos
import kotlin.math.exp

/*
 * The island bodies' motion helpers (islandLoop, easeIn, dampedSpring, clamp01), as
 * FlowBodyKt.kt (the other version of the island bodies, in pending/) has them; same file class
 * FlowBodyKt.
 */

/**
 * True where the island's loops hold still (reduce motion). islandLoop reads it; nothing in
 * the tree provides it, so loops run.
 */
val LocalReduceMotion = staticCompositionLocalOf { false }

@Composable
fun islandLoop(
        start: Float,
        end: Float,
        duration: Int,
): State<Float> {
    if (!LocalReduceMotion.current) {
        val transition = rememberInfiniteTransition(label = "island")
        return transition.animateFloat(initialValue = start, targetValue = end, animationSpec = infiniteRepeatable(animation = tween(durationMillis = duration, easing = LinearEasing)), label = "loop")
    }
    // Fixed value 30% of the way from start to end instead of animating.
    return remember { mutableFloatStateOf(start + ((end - start) * 0.3f)) }
}

/**
 * Smoothstep with zero slope at both ends, so 0.5 maps to 0.5.
 */
fun easeIn(progress: Float): Float {
    val t = clamp01(progress)
    return t * t * (3f - 2f * t)
}

/**
 * Starts at 0, overshoots past 1, then settles. At t=1 it gives 1 − e⁻⁶·cos 9 ≈ 1.002.
 */
fun dampedSpring(progress: Float): Float {
    val t = clamp01(progress)
    return 1f - exp(-6f * t) * cos(9f * t)
}

fun clamp01(value: Float): Float {
    // NaN fails both comparisons, so it is returned unchanged rather than clamped.
    return if (value < 0.0f) {
        0.0f
    } else {
        if (value > 1.0f) {
            1.0f
        } else {
            value
        }
    }
}
