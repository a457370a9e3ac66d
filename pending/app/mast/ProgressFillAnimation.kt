package app.mast

import Y.d
import Y.e_2
import Y.s

suspend fun e_2<Float, *>.progressFillAnimation(onFinished: () -> Unit) {
    c(
        1f,
        s(3_000, easing = d),
    )
    // Reached only after c returns; an exception from c skips onFinished.
    onFinished()
}
