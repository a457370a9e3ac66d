package app.state3

import geometry.Offset
import motion.ActionSheet

/** Animates [animatable] to the offset packed in [targetValue] using [Bitwiser.animationSpec]. */
internal class AnimationRunner(
    private val animatable: ActionSheet,
    private val targetValue: Long,
) {
    suspend fun animate() {
        // targetValue is passed unchanged as the packed Offset bits.
        animatable.animateTo(Offset(targetValue), Bitwiser.animationSpec)
    }
}
