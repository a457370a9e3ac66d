/*
 * Fades the given alpha up to fully opaque with the fade easing; sequenceAnimation launches it for
 * alpha3.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.animation.AnimationSpecs
import motion.SpringSpec

suspend fun fadeInNormal(alpha3: Animatable<Float, AnimationVector1D>) {
    alpha3.animateTo(1f, SpringSpec.tween(800, 0, AnimationSpecs.fadeEasing, 2));
}
