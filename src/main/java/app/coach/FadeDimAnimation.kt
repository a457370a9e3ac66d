package app.coach

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun fadeDimAnimation(active: Boolean, anim: Animatable<Float, AnimationVector1D>) {
    // Only dims while inactive; becoming active does not restore the value here.
    if (!active) anim.animateTo(0.82f, tween(2_200, 0, Y.C_2.a))
}
