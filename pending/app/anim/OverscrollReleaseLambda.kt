package app.anim

import animation.ActionSheet
import animation.tween

class OverscrollReleaseLambda(private val label: ActionSheet) {

    suspend operator fun invoke() {
        // Jumps to 1, then animates down to 0 over 420 ms.
        label.snapTo(targetValue = 1f)
        label.animateTo(0f, tween(420))
    }
}
