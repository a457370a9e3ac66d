/*
 * Fades three alphas to 1 on a stagger: alpha2 at once, alpha3 after about 450 ms, and alpha after
 * about 800 ms.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.animation.AnimationSpecs
import motion.SpringSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Staggered fade-in: the two secondary layers start first, the main one last.
suspend fun sequenceAnimation(scope: CoroutineScope, alpha: Animatable<Float, AnimationVector1D>, alpha2: Animatable<Float, AnimationVector1D>, alpha3: Animatable<Float, AnimationVector1D>) {
    // The first two fades run as separate jobs in scope and keep going through the delays; only
    // alpha's fade is awaited, so this call returns when it ends.
    scope.launch {
        fadeInSlow(alpha2);
    }
    delay(450);
    scope.launch {
        fadeInNormal(alpha3)
    }
    delay(350)
    alpha.animateTo(1f, SpringSpec.tween(700, 0, AnimationSpecs.fadeEasing, 2))
}
