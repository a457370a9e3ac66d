/*
 * Waits 180 ms per index, then animates the value to 1 over 320 ms with the default easing.
 */
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun staggeredPopAnimation(index: Int, animatable: Animatable<Float, AnimationVector1D>) {
    // Index 0 starts at once, and index 2 waits 360 ms.
    delay(180L * index)
    animatable.animateTo(1f, tween(durationMillis = 320))
}
