package app.mast

import Y.a
import Y.e_2
import Y.s

suspend fun e_2<Float, *>.progressSnapAnimation(
    traceFlow: Double,
    snap: Boolean,
) {
    // snap passes 0 instead of 900; traceFlow is narrowed to Float.
    c(
        traceFlow.toFloat(),
        s(if (snap) 0 else 900, easing = a),
    )
}
