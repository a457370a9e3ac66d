/*
 * Animates the animatable linearly over 900 ms toward current divided by total, with the ratio
 * passed to coerceInFloat with bounds 0 and 1.
 */
package app.anim

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import app.math.UiUtilsKt.coerceInFloat

internal class ProgressAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val current: Int,
    private val total: Int,
) {
    suspend fun run() {
        val target = coerceInFloat(
            current.toFloat() / total.coerceAtLeast(1),
            0f,
            1f,
        )
        animatable.animateTo(
            target,
            tween(900, easing = LinearEasing),
        )
    }
}
