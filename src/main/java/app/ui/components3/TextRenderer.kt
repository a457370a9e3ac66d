/*
 * Builds a coroutine body that animates animatedFraction from its current value to 1 over 750 ms
 * at constant speed, suspending until done.
 */
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

fun TextRenderer(animatedFraction: Animatable<Float, AnimationVector1D>): suspend CoroutineScope.() -> Unit = {
    animatedFraction.animateTo(1f, animationSpec = tween(750, easing = LinearEasing))
}
