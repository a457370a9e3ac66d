/*
 * When pressed is non-zero, snaps the value to 0.94 and then springs it to 1; the damping ratio of
 * 0.35 lets it overshoot before it settles.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

private suspend fun PressBounceCoroutine(sheet: Animatable<Float, AnimationVector1D>, pressed: Int)  {
    if (pressed == 0) return
    sheet.snapTo(0.94f)
    sheet.animateTo(1f, spring(dampingRatio = 0.35f, stiffness = 300f))
}
