/*
 * Ties the frame animation loop to a lifecycle: each time the owner reaches RESUMED,
 * frameAnimationJob starts with these arguments, and when it falls below RESUMED that coroutine is
 * cancelled, to start again on the next resume. The call itself suspends until the lifecycle is
 * destroyed.
 */
package app.gesture

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.scene2.PetBehavior

suspend fun lifecycleStartJob(
    nodeSnapshot: LifecycleOwner,
    context: Context,
    renderer: PetBehavior,
    density: Density,
    radius: Int,
    strokeWidth: Float,
    startX: Float,
    startY: Float,
    state: KitsuneRenderer,
    bitmap: Bitmap,
    visible: MutableState<Boolean>,
    angle: MutableState<Boolean>,
    width: MutableIntState,
    height: MutableIntState,
    alpha: MutableIntState
) {
    nodeSnapshot
        .lifecycle
        .repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Each restart enters a new frameAnimationJob call, so its start time and timestamp
            // holder are created afresh on every resume.
            frameAnimationJob(
                context, renderer,
                density, radius, strokeWidth, startX, startY,
                state, bitmap,
                visible, angle, width, height, alpha
            )
        }
}
