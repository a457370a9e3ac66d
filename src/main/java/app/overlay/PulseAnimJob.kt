/*
 * Pulses a scale value: a 90 ms tween down to 0.84, then an underdamped spring out to 1.08.
 */
package app.overlay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

suspend fun PulseAnimJob(sheet: Animatable<Float, AnimationVector1D>) {
    sheet.animateTo(0.84f, tween(90))
    sheet.animateTo(1.08f, spring(0.4f, 600.0f))
}
