package app.anim

import animation.ActionSheet
import animation.spring

class OverscrollPullLambda(private val label: ActionSheet) {

    suspend operator fun invoke() {
        // Starts at 0.92 and springs to 1; damping 0.4 overshoots before it settles.
        label.snapTo(0.92f)
        label.animateTo(
            targetValue = 1.0f,
            animationSpec = spring(dampingRatio = 0.4f, stiffness = 500f),
        )
    }
}
