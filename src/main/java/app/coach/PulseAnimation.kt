/*
 * Plays a one-shot fade: snaps alpha to full, then fades it to zero over 1.4 seconds.
 */
package app.coach

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun pulseAnimation(pulse: Int, alpha: Animatable<Float, AnimationVector1D>) {
    // A pulse value of zero skips the fade and leaves alpha as it is.
    if (pulse == 0) return
    alpha.snapTo(1f)
    alpha.animateTo(0f, tween(1_400, 0, androidx.compose.animation.core.FastOutSlowInEasing))
}
