/*
 * Handles single taps on a pointer input scope by passing them to a DispatchLambda built with code
 * 24, the player and the alpha state.
 */
package app.gallery

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer
import app.island.DispatchLambda

class PlayerFadeJob(
    private val player: ExoPlayer,
    private val alphaState: MutableFloatState,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(layoutThis: PointerInputScope) {
        // One DispatchLambda is built for each call and serves every tap until the suspended
        // detectTapGestures is cancelled.
        layoutThis.detectTapGestures(onTap = DispatchLambda(24, player, alphaState) as (Offset) -> Unit)
    }
}
