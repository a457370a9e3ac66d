/*
 * When questCompleting is false, springs questScale back to 1 with a slight overshoot (damping
 * 0.78, stiffness 300). While completing, the scale is left as it is.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

internal suspend fun ScaleBounceAnimation(questScale: Animatable<Float, AnimationVector1D>, questCompleting: Boolean) {
    if (!questCompleting) {
        questScale.animateTo(1f, spring(dampingRatio = 0.78f, stiffness = 300f))
    }
}
