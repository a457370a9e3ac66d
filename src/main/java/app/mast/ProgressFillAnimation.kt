/*
 * Fills linearly to 1 over 3 seconds, then calls onFinished; if it is cancelled mid-animation,
 * animateTo throws and onFinished is skipped.
 */
package app.mast

import androidx.compose.animation.core.LinearEasing as d
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween as s

suspend fun Animatable<Float, *>.progressFillAnimation(onFinished: () -> Unit) {
    animateTo(
        1f,
        s(3_000, easing = d),
    )
    onFinished()
}
