/*
 * Eases a float Animatable over 900 ms to 1 when isScaled, otherwise to durationMs bounded by 1
 * and 10 through coerceInInt and divided by ten, so 4 gives 0.4.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import app.math.UiUtilsKt.coerceInInt

suspend fun ScaleAnimation(durationMs: Int, animatable: Animatable<Float, AnimationVector1D>, isScaled: Boolean) {
  // Maps the value to tenths between 0.1 and 1.0 unless fully scaled.
  val value = if (isScaled) 1f else coerceInInt(durationMs, 1, 10) / 10f
  animatable.animateTo(value, tween(900, easing = FastOutSlowInEasing))
}
