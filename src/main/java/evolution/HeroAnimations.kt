package evolution

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

/**
 * Used by the evolution hero's XP bar (ScreenLambda4): the bar's progress, animated from 0 towards its value,
 * called in compiled form (composer, flags, defaults).
 */
object HeroAnimations {
    /**
     * [target] reached over [durationMs] after [delayMs]; a new target animates on from the value shown.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun animatedProgress(target: Float, delayMs: Long, durationMs: Int, composer: Composer, changed: Int, defaults: Int): Float {
        val content: @Composable () -> Float = {
            val shown = remember { Animatable(0f) }
            LaunchedEffect(target) {
                shown.animateTo(target, tween(durationMillis = durationMs, delayMillis = delayMs.toInt()))
            }
            shown.value
        }
        return (content as (Composer, Int) -> Float).invoke(composer, 0)
    }
}
