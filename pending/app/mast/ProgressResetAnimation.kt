package app.mast

import Y.e_2
import Y.s

/**
 * Called after the fill job is cancelled, targeting 0f with s(200).
 */
suspend fun e_2<Float, *>.progressResetAnimation() {
    c(
        0f,
        s(200),
    )
}
