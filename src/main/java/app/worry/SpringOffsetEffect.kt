/*
 * Springs the caller's scrollReveal animatable to 1 once, on first composition; the low damping
 * ratio of 0.42 makes it overshoot and bounce before settling.
 */
package app.worry

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun SpringOffsetEffect(
    scrollReveal: Animatable<Float, AnimationVector1D>,
) {
    LaunchedEffect(Unit) {
        scrollReveal.animateTo(
            1f,
            spring(
                dampingRatio = 0.42f,
                stiffness = 380f,
            ),
        )
    }
}
