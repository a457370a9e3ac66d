package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

/** Animates to full opacity over 900 ms; does nothing when [alreadyAnimated] is set. */
suspend fun alphaAnimationCoroutine(animatable: Animatable<Float, *>, alreadyAnimated: Boolean) {
    // When already animated, the value is left as is; it is never snapped to 1.
    if (!alreadyAnimated) {
        animatable.animateTo(1f, tween(durationMillis = 900, easing = FastOutSlowInEasing))
    }
}
