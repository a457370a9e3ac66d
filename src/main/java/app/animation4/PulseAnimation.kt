package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring

suspend fun PulseAnimation(count: Int, animatable: Animatable<Float, *>) {
    // Counts of one or less, including zero or negative, skip the pulse.
    if (count <= 1) return
    val peakScale = 1.5f
    animatable.snapTo(peakScale) // Immediate jump to peak scale
    animatable.animateTo(1f, spring(dampingRatio = 0.35f, stiffness = 420f)) // Spring back to normal scale
}
