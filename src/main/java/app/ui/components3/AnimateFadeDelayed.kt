/*
 * After a delay that grows with the index, fades the animatable up to 1, which makes items appear
 * one after another. It does nothing when disabled.
 */
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AnimateFadeDelayed(
    private val index: Int,
    private val sheet: Animatable<Float, AnimationVector1D>,
    private val enabled: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!enabled) return
        // Each index step adds 55 ms to a 320 ms base, so index 2 waits 2 * 55 + 320 = 430 ms.
        delay(index * 55L + 320L)
        sheet.animateTo(1.0f, tween(620, 0))
    }
}
