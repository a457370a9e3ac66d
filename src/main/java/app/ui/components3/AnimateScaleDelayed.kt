/*
 * Waits a delay that grows with the index, then springs the animatable up to 1.
 */
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AnimateScaleDelayed(private val index: Int, private val sheet: Animatable<Float, AnimationVector1D>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // For example, index 3 waits 3 * 55 + 140 = 305 ms, so each item starts 55 ms after the
        // previous one.
        delay(index * 55L + 140L)
        sheet.animateTo(1.0f, spring(0.82f, 260.0f))
    }
}
