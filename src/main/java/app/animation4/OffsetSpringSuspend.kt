/*
 * Tweens scrollProgress past its current value by chat.toPx(60), over 320 ms.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Density
import compat.compose.toPx

suspend fun offsetSpring(scrollProgress: Animatable<Float, AnimationVector1D>, chat: Density) {
    // The target is taken from the current value, so each call adds another step on top.
    scrollProgress.animateTo(scrollProgress.value + chat.toPx(60), tween(durationMillis = 320))
}
