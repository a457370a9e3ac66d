/*
 * Handles single taps on a pointer input scope by passing each tap to an ActionLambda built with
 * the scope, player, animatable and code 23.
 */
package app.gallery

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer
import app.actions.ActionLambda
import kotlinx.coroutines.CoroutineScope

class PlayerRetryJob(
    private val scope: CoroutineScope,
    private val player: ExoPlayer,
    private val animatable: Animatable<Float, AnimationVector1D>
) {
    suspend operator fun invoke(layoutThis: PointerInputScope) {
        // The bound ::invoke reference ties one ActionLambda instance to this gesture session, so
        // every tap reaches that same instance.
        layoutThis.detectTapGestures(onTap = ActionLambda(scope, player, animatable, 23)::invoke)
    }
}
