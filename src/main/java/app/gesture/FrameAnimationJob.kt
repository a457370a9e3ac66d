/*
 * Runs a per-frame animation loop: each iteration suspends until the next display frame and hands
 * a new KitsuneFrameAction the shared timestamp holder, a fixed start time and the Compose states
 * it updates. The loop has no exit condition, so it ends only when the calling coroutine is
 * cancelled.
 */
package app.gesture

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Ref.LongRef
import app.scene2.PetBehavior

suspend fun frameAnimationJob(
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
    // Shared by every frame callback across iterations.
    val previousTimestamp = LongRef()
    // Captured once before the loop, so every frame action measures from the same starting
    // nanoTime.
    val elapsedTime = System.nanoTime()
    while (true) {
        withFrameNanos(
            KitsuneFrameAction(
                previousTimestamp, context, renderer,
                density, radius, strokeWidth, startX, startY, state,
                elapsedTime, bitmap,
                visible, angle, width, height, alpha
            )
        )
    }
}
