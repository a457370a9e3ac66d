/*
 * Animates to traceFlow as a Float. When snap is true the tween lasts 0 ms, an immediate jump;
 * otherwise it lasts 900 ms, eased.
 */
package app.mast

import androidx.compose.animation.core.FastOutSlowInEasing as a
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween as s

suspend fun Animatable<Float, *>.progressSnapAnimation(
    traceFlow: Double,
    snap: Boolean,
) {
    animateTo(
        traceFlow.toFloat(),
        s(if (snap) 0 else 900, easing = a),
    )
}
