/*
 * Animates the float to 1 with a tween, not a spring.
 */
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class AnimateSpringFloat(private val sheet: Animatable<Float, AnimationVector1D>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The tween lasts 900 ms and starts only after a 200 ms delay.
        sheet.animateTo(1.0f, tween(900, 200))
    }
}
