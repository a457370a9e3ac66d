/*
 * Snaps the value to zero, then waits 220 ms and eases it to 1.0 over 700 ms.
 */
package app.overlay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun ScaleResetJob(sheet: Animatable<Float, AnimationVector1D>) {
    sheet.snapTo(0.0f)
    sheet.animateTo(1.0f, tween(700, 220, FastOutSlowInEasing))
}
