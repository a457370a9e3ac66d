/*
 * Runs two animations together: a launched child pulses secondaryAnim up to 1 and back to 0, while
 * floatAnim springs to 1 in the calling coroutine.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.FloatAnimator(
    floatAnim: Animatable<Float, AnimationVector1D>,
    secondaryAnim: Animatable<Float, AnimationVector1D>
) {
    // The pulse takes about 1100 + 260 + 1000 = 2360 ms in all.
    launch { secondaryAnim.animateTo(1f, tween(1100)); delay(260); secondaryAnim.animateTo(0f, tween(1000)) }
    floatAnim.animateTo(1f, spring(dampingRatio = 0.45f, stiffness = 380f))
}
