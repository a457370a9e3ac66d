/*
 * Attaches press detection to this pointer input, so each press runs runProgressJob, which fills
 * the sheet while held and resets it on release.
 */
package app.mast

import kotlinx.coroutines.CoroutineScope as z
import androidx.compose.ui.input.pointer.PointerInputScope as H_2
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectTapGestures as d

suspend fun H_2.launchProgress(
    scope: z,
    sheet: Animatable<Float, *>,
    onFinished: () -> Unit,
) {
    d(onPress = {
        runProgressJob(scope, sheet, onFinished)
    })
}
