/*
 * Animates the value to 1 over 180 ms using the default tween easing.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun ScaleCoroutine(sheet: Animatable<Float, AnimationVector1D>) {
    sheet.animateTo(1f, tween(durationMillis = 180))
}
