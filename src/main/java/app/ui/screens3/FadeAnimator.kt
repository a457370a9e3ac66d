/*
 * Suspends while animating the given Animatable from its current value to 1 over a 220 ms tween
 * with default easing.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class FadeAnimator(private val sheet: Animatable<Float, AnimationVector1D>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        sheet.animateTo(1f, tween(220))
    }
}
