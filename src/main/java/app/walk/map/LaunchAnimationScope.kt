/*
 * Drives a press-and-hold. A job on viewModel raises alphaAnimator linearly to 1 over 1500 ms,
 * then vibrates and calls onAnimationEnd. When the press ends, by release or cancellation, that
 * job is cancelled; if alpha stopped short of 1, another job fades it back to 0 over 250 ms.
 */
package app.walk.map

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.PressGestureScope
import app.ui.components.DictateScreenKt.vibrateDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun LaunchAnimationScope(
    berPopNavigator: PressGestureScope,
    viewModel: CoroutineScope,
    alphaAnimator: Animatable<Float, AnimationVector1D>,
    context: Context,
    onAnimationEnd: () -> Unit
) {
    // runs only if the animation is not cancelled by an early release
    val deferred = viewModel.launch {
        alphaAnimator.animateTo(1f, tween(1500, easing = LinearEasing))
        vibrateDevice(context)
        onAnimationEnd()
    }
    berPopNavigator.tryAwaitRelease()
    deferred.cancel(null)
    if (alphaAnimator.value < 1f) {
        viewModel.launch {
            alphaAnimator.animateTo(0f, tween(250))
        }
    }
}
