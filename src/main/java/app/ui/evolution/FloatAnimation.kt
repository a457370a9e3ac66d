/*
 * Moves an Animatable to targetValue, jumping at once when snap is set, otherwise waiting
 * delayMillis and then easing there with a tween.
 */
package app.ui.evolution

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

internal suspend fun `floatAnimation`(animatable: Animatable<Float, AnimationVector1D>, targetValue: Float, snap: Boolean, delayMillis: Long, stiffness: Int) {
    if (snap) {
        animatable.`snapTo`(targetValue)
    } else {
        delay(delayMillis)
        // The stiffness argument serves as the tween's length in milliseconds, so 300 gives a 300
        // ms animation.
        animatable.`animateTo`(
            targetValue,
            animationSpec = tween(
                durationMillis = stiffness,
                easing = androidx.compose.animation.core.FastOutSlowInEasing,
            ),
        )
    }
}
