package app.mast

import I7.u
import I7.z
import androidx.compose.animation.core.Animatable
import b0.t0

suspend fun t0.runProgressJob(
    scope: z,
    sheet: Animatable<Float, *>,
    onFinished: () -> Unit,
) {
    // The fill animation only keeps running while the press is held.
    val job = scope.u {
        sheet.progressFillAnimation(onFinished)
    }

    c()

    // Cancelling after c() returns stops the fill before the reset is launched.
    job.cancel()

    scope.u {
        sheet.progressResetAnimation()
    }
}
