package app.ui.screens3

suspend fun fadeInSlow(alpha1: ActionSheet) {
    // 1200 ms fade to full opacity, the slowest of the staggered fades.
    alpha1.animateTo(1f, SpringSpec.tween(1200, 0, AnimationSpecs.fadeEasing, 2));
}
