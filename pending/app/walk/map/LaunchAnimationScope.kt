package app.walk.map

import android.content.Context
import b0.t0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun LaunchAnimationScope(
    berPopNavigator: t0,
    viewModel: CoroutineScope,
    alphaAnimator: androidx.compose.animation.core.Animatable,
    context: Context,
    onAnimationEnd: () -> Unit
) {
    // runs only if the animation is not cancelled by an early release
    val deferred = viewModel.launch {
        // Fills alpha to 1 over 1500 ms; the vibration and the callback come after the fill
        // completes.
        Y.e_2.c(
            alphaAnimator,
            1f,
            Y.f_2.s(1500, 0, Y.C_2.d, 2),
            null,
            null,
            12
        )
        vibrateDevice(context)
        onAnimationEnd()
    }
    berPopNavigator.c()
    // Cancelling here drops the vibration and the callback if the fill has not finished yet.
    deferred.cancel(null)
    // Alpha below 1 means the fill was cut short, so it fades back to 0 over 250 ms.
    if (alphaAnimator.d().toFloat() < 1f) {
        viewModel.launch {
            Y.e_2.c(
                alphaAnimator,
                0f,
                Y.f_2.s(250, 0, null, 6),
                null,
                null,
                12
            )
        }
    }
}
