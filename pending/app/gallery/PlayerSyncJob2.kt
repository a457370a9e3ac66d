/*
 * Installs tap-gesture handling on a pointer input scope for a player surface, sending double
 * taps, presses and single taps to three separate handler objects. The constructor holds the
 * player, context, scope and Compose state holders that those handlers need. Each call builds new
 * handlers and stays suspended inside detectTapGestures until the pointer input is cancelled.
 */
package app.gallery

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer
import app.ui.screens3.AnimatedLayerBlock
import app.ui.screens3.ComposeActionLambda
import kotlinx.coroutines.CoroutineScope

class PlayerSyncJob2(
    private val player: ExoPlayer,
    private val context: Context,
    private val positionState: MutableIntState,
    private val durationState: MutableIntState,
    private val bufferState: MutableIntState,
    private val scope: CoroutineScope,
    private val visibleState: MutableState<Any?>,
    private val progressState: MutableFloatState,
    private val volumeState: State<Any?>,
    private val speedState: State<Any?>
) {
    suspend operator fun invoke(layoutThis: PointerInputScope) {
        layoutThis.detectTapGestures(
            onDoubleTap = AnimatedLayerBlock(layoutThis, player, context, positionState, durationState, bufferState),
            onPress = PlayerPressJob(scope, player, context, visibleState, progressState),
            onTap = ComposeActionLambda(volumeState, speedState, 1)
        )
    }
}
