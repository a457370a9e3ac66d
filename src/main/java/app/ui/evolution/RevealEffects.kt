package app.ui.evolution

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** How long a card or a tile takes to turn face up, in ms. */
private const val REVEAL_MILLIS = 600

/** How much later each tile of a grid starts its reveal than the one before it, in ms. */
private const val TILE_STAGGER_MILLIS = 45L

/**
 * Lost from the first commit; written from its caller (SkillsKt.CardViewer, which launches it once when
 * the viewer opens): turns the card face up, driving [reveal] from where it stands to 1.
 */
class CardRevealEffect(
    private val reveal: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        floatAnimation(reveal, 1f, false, 0L, REVEAL_MILLIS)
    }
}

/**
 * Lost from the first commit; written from its caller (SkillsKt.SkillTile): the tile's reveal, staggered
 * by its [index] in the grid; under reduced motion the tile is shown at once.
 */
class TileRevealEffect(
    private val index: Int,
    private val reveal: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val reduceMotion: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        floatAnimation(reveal, 1f, reduceMotion, index * TILE_STAGGER_MILLIS, REVEAL_MILLIS)
    }
}
