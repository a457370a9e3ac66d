/*
 * Shakes an offset after a failed verdict with a non-blank transcript, stepping through shrinking
 * targets.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import motion.SpringSpec
import app.dashboard.KaiwaVerdict

suspend fun shakeAnimation2(analysisResult: KaiwaVerdict?, shakeOffset: Animatable<Float, AnimationVector1D>) {
    if (analysisResult == null || analysisResult.ok || analysisResult.transcript.isBlank()) {
        return
    }
    // Each animateTo suspends until it finishes, so the five steps run in order: 12, -10, 7, -4,
    // and then back to rest at 0.
    for (offset in listOf(12f, -10f, 7f, -4f, 0f)) {
        shakeOffset.animateTo(offset, SpringSpec.tween(45, 0, null, 6));
    }
}
