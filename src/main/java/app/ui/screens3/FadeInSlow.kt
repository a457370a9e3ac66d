/*
 * Same fade as fadeInNormal, but it passes 1200 instead of 800 as the tween's first argument;
 * sequenceAnimation launches it first, for alpha2.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.animation.AnimationSpecs
import motion.SpringSpec

suspend fun fadeInSlow(alpha1: Animatable<Float, AnimationVector1D>) {
    alpha1.animateTo(1f, SpringSpec.tween(1200, 0, AnimationSpecs.fadeEasing, 2));
}
