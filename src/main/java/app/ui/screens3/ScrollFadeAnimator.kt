package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class ScrollFadeAnimator(private val sheet: Animatable<Float, AnimationVector1D>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A later animateTo on the same sheet cancels this 900 ms run.
        sheet.animateTo(1f, tween(900, easing = androidx.compose.animation.core.FastOutSlowInEasing))
    }
}
