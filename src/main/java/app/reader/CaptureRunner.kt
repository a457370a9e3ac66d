package app.reader

import androidx.compose.ui.geometry.Rect as d_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.LinearEasing

/** Animates [animatable] to [target] with a 110 ms tween. */
internal fun CaptureRunner(
    animatable: Animatable<d_2, *>,
    target: d_2,
): suspend CoroutineScope.() -> Unit = {
    animatable.animateTo(
        target,
        tween(durationMillis = 110, easing = LinearEasing),
    )
}
