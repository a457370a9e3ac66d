package app.mast

import I7.z
import R0.H_2
import androidx.compose.animation.core.Animatable
import b0.d

suspend fun H_2.launchProgress(
    scope: z,
    sheet: Animatable<Float, *>,
    onFinished: () -> Unit,
) {
    // Each press launches the fill, waits on c(), cancels, then resets.
    d(onPress = {
        runProgressJob(scope, sheet, onFinished)
    })
}
