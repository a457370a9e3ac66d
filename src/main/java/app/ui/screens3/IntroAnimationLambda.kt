/*
 * Plays a timed intro. Ring, bar and dot animations launch in the given scope 500 ms and then 350
 * ms apart. After 600 ms more, HapticShortcuts.done runs, opacity fades to 1 over 400 ms, a 900 ms
 * hold follows, scale shrinks to 0 over 350 ms, and onFinished runs.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.ui.components3.HapticShortcuts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class IntroAnimationLambda(
    private val opacity: Animatable<Float, AnimationVector1D>,
    private val scale: Animatable<Float, AnimationVector1D>,
    private val onFinished: () -> Unit,
    private val ringAnim: Animatable<Float, AnimationVector1D>,
    private val barAnim: Animatable<Float, AnimationVector1D>,
    private val dotAnim: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(o: CoroutineScope) {
        val scope = o

        // Launched children keep animating while this body carries on through its delays.
        scope.launch {
            SlowFloatAnimation(ringAnim).invoke(this)
        }
        delay(500)
        scope.launch {
            FastFloatAnimation(barAnim).invoke(this)
        }
        delay(350)
        scope.launch {
            fadeInCoroutine(dotAnim)
        }
        delay(600)
        HapticShortcuts.done()
        opacity.animateTo(1f, tween(400))
        delay(900)
        scale.animateTo(0f, tween(350))
        onFinished()
    }
}
