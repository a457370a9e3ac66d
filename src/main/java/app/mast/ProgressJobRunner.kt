package app.mast

import kotlinx.coroutines.launch as u
import kotlinx.coroutines.CoroutineScope as z
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.PressGestureScope as t0

suspend fun t0.runProgressJob(
    scope: z,
    sheet: Animatable<Float, *>,
    onFinished: () -> Unit,
) {
    // The fill animation only keeps running while the press is held.
    val job = scope.u {
        sheet.progressFillAnimation(onFinished)
    }

    tryAwaitRelease()

    // Cancelling after c() returns stops the fill before the reset is launched.
    job.cancel()

    scope.u {
        sheet.progressResetAnimation()
    }
}
