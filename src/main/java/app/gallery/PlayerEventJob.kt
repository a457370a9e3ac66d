/*
 * Listens for single taps on a pointer input scope and hands each tap to a DispatchLambda built
 * with code 22, the player and the buffering state.
 */
package app.gallery

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer
import app.island.DispatchLambda

class PlayerEventJob(
    private val player: ExoPlayer,
    private val bufferingState: MutableState<Any?>
) {
    suspend operator fun invoke(layoutThis: PointerInputScope) {
        // The cast to (Offset) -> Unit only succeeds if DispatchLambda implements that function
        // type.
        layoutThis.detectTapGestures(onTap = DispatchLambda(22, player, bufferingState) as (Offset) -> Unit)
    }
}
