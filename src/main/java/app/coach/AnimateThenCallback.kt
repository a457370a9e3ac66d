package app.coach

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun animateThenCallback(
    shown: Boolean,
    isDismissed: Boolean,
    alpha: Animatable<Float, AnimationVector1D>,
    onDone: () -> Unit,
) {
    // Nothing runs when hidden or dismissed. From alpha 0.5 the fade lasts 1400 × 0.5 = 700 ms.
    if (!shown || isDismissed) return
    // Remaining distance sets the duration, never shorter than 250 ms
    alpha.animateTo(1f, tween(
        (1_400 * (1f - alpha.value)).toInt().coerceAtLeast(250),
        0,
        Y.C_2.d,
    ))
    delay(450)
    onDone()
}
