package app.anim

import animation.ActionSheet
import animation.tween

/**
 * Animates the value back to 0 over 200 ms, starting from wherever it currently stands.
 */
class OverscrollResetLambda(private val label: ActionSheet) {

    suspend operator fun invoke() {
        label.animateTo(0f, tween(200))
    }
}
