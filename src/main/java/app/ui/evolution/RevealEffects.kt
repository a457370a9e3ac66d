package app.ui.evolution

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Used by SkillsKt.CardViewer, which launches it once when the viewer opens: turns the card face up,
 * driving [reveal] from where it stands to 1 with spin (SpinAnimation.kt's spinAnimation: a spring that
 * overshoots before it settles).
 */
class CardRevealEffect(
    private val reveal: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        spinAnimation(reveal)
    }
}

/**
 * Used by SkillsKt.SkillTile: the tile's reveal, staggered by its [index] in the grid (delayedPulse: 80 ms
 * a tile, then a spring); under reduced motion the tile is shown at once (it already stands at 1).
 */
class TileRevealEffect(
    private val index: Int,
    private val reveal: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val reduceMotion: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delayedPulse(reveal, index, reduceMotion)
    }
}
