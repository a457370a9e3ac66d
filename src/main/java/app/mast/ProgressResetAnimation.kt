/*
 * Returns the animatable to 0 over a 200 ms tween.
 */
package app.mast

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween as s

suspend fun Animatable<Float, *>.progressResetAnimation() {
    animateTo(
        0f,
        s(200),
    )
}
