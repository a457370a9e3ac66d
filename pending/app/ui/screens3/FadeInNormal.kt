package app.ui.screens3

suspend fun fadeInNormal(alpha3: ActionSheet) {
    // 800 ms fade to full opacity, between the 700 ms main and 1200 ms slow fades.
    alpha3.animateTo(1f, SpringSpec.tween(800, 0, AnimationSpecs.fadeEasing, 2));
}
