/*
 * Animates to 1 over 1600 ms with fast-out-slow-in easing, but only when offset is false;
 * otherwise it returns at once.
 */
package app.mast

import androidx.compose.animation.core.FastOutSlowInEasing as a
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween as s

suspend fun Animatable<Float, *>.progressCompleteAnimation(offset: Boolean) {
    if (!offset) {
        animateTo(
            1f,
            s(1_600, easing = a),
        )
    }
}
