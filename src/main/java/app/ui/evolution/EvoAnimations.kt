@file:JvmName("EvoAnimations")

package app.ui.evolution

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay

/**
 * Used by the road card's progress bar: the fraction of an appearing element, animated from 0 up to
 * [target] after [delayMillis], over [durationMillis].
 */
@Composable
fun appearFraction(target: Float, delayMillis: Long = 0L, durationMillis: Int = 600): Float {
    val fraction = remember { Animatable(0f) }
    LaunchedEffect(target) {
        delay(delayMillis)
        fraction.animateTo(target, tween(durationMillis))
    }
    return fraction.value
}
