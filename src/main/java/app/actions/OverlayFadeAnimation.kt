/*
 * Animates actionSheet to 0 when visible and to 1 when hidden. Showing uses a 420 ms ease and
 * hiding a shorter 280 ms ease.
 */
package app.actions

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun fadeOverlay(actionSheet: Animatable<Float, AnimationVector1D>, visible: Boolean) {
    val target = if (visible) 0f else 1f
    actionSheet.animateTo(
        target,
        tween(durationMillis = if (visible) 420 else 280, easing = FastOutSlowInEasing)
    )
}
