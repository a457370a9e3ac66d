package app.mast

import Y.a
import Y.e_2
import Y.s

suspend fun e_2<Float, *>.progressCompleteAnimation(offset: Boolean) {
    // With offset true this returns at once without calling c.
    if (!offset) {
        c(
            1f,
            s(1_600, easing = a),
        )
    }
}
