/*
 * Suspends until sheetState springs to 1; damping 0.45 is below 1, so the value overshoots before
 * settling.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun FloatAnimationCoroutine(sheetState: Animatable<Float, AnimationVector1D>) {
    sheetState.animateTo(1f, spring(dampingRatio = 0.45f, stiffness = 420f))
}
