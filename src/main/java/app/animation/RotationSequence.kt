/*
 * Picks one motion for the rotation, scale and alpha Animatables from three flags. Spinning alone
 * turns endlessly. Pulse wins over the other flags. Flash without pulse snaps and fades, even when
 * spinning is also set. With no flag set it returns at once.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

private suspend fun RotationSequence(spinning: Boolean, pulse: Boolean, flash: Boolean, rotation: Animatable<Float, AnimationVector1D>, scale: Animatable<Float, AnimationVector1D>, alpha: Animatable<Float, AnimationVector1D>) {
  if (spinning && !pulse && !flash) {
    // Keeps turning by full circles until cancelled.
    while (true) {
      rotation.animateTo(rotation.value + 360f, tween(1400, easing = FastOutSlowInEasing))
    }
  } else if (pulse) {
    // Counts turns rounded up, so 400° gives 2 and the target passed on is (2 + 1) × 360 = 1080°.
    val cycles = kotlin.math.ceil(rotation.value / 360f)
    scale.snapTo(0.7f)
    coroutineScope { (LaunchEffectsCoroutine(rotation, (cycles + 1f) * 360f, scale, null) as suspend CoroutineScope.() -> Unit)() }
  } else if (flash) {
    // Settles on the nearest full turn, then fades the flash out.
    val snappedRotation = kotlin.math.round(rotation.value / 360f)
    // Rounding picks the nearer whole turn: 500° gives 1 and settles at 360°, while 560° gives 2
    // and settles at 720°.
    rotation.animateTo(snappedRotation * 360f, tween(300))
    alpha.snapTo(1f)
    alpha.animateTo(0f, spring(0.2f, 900f))
  }
}
