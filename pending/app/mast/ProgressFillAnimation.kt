package app.mast

import Y.d
import androidx.compose.animation.core.Animatable
import Y.s

suspend fun Animatable<Float, *>.progressFillAnimation(onFinished: () -> Unit) {
    c(
        1f,
        s(3_000, easing = d),
    )
    // Reached only after c returns; an exception from c skips onFinished.
    onFinished()
}
