/*
 * Waits the given delay plus a fixed 180 ms, then eases the Animatable to the target over 700 ms;
 * for example, delayMs 100 starts the motion after 280 ms.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun  DelayedValueAnimation(delayMs: Int, animatable: Animatable<Float, AnimationVector1D>, target: Float) {
  delay(delayMs.toLong() + 180)
  animatable.animateTo(target, tween(700, easing = FastOutSlowInEasing))
}
