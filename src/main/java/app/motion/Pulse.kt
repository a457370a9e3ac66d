package app.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember

/**
 * Used by the quick start header's glow ring: a value breathing between four fifths of [peak] and
 * [peak] and back, for as long as the caller is composed.
 */
@Composable
fun rememberPulse(peak: Float): FloatState {
    val value = remember { mutableFloatStateOf(peak * 0.8f) }
    LaunchedEffect(peak) {
        val anim = Animatable(peak * 0.8f)
        while (true) {
            anim.animateTo(peak, tween(1200, easing = FastOutSlowInEasing)) { value.floatValue = this.value }
            anim.animateTo(peak * 0.8f, tween(1200, easing = FastOutSlowInEasing)) { value.floatValue = this.value }
        }
    }
    return value
}
