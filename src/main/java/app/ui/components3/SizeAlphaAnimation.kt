/*
 * Runs one of two animations on two Animatables: shrinking tweens size to 0 over 340 ms, while
 * growing tweens size to 1 over 260 ms and then springs alpha to 1.
 */
package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

class SizeAlphaAnimation(
    private val shrink: Boolean,
    private val sizeAnimatable: Animatable<Float, AnimationVector1D>,
    private val alphaAnimatable: Animatable<Float, AnimationVector1D>
) {
    suspend fun run() {
        if (shrink) {
            sizeAnimatable.animateTo(0f, tween(340))
        } else {
            sizeAnimatable.animateTo(1f, tween(260))
            // animateTo suspends until its animation ends, so the alpha spring starts only after
            // the size tween; damping 0.55 lets it overshoot slightly.
            alphaAnimatable.animateTo(1f, spring(0.55f, 260f))
        }
    }
}
