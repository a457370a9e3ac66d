package app.walk.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.island.Bar

/**
 * The open walk island's two lower slots (WalkIslandLambda4 passes them to islandOpen under the
 * walker figure): kind 0 the walk's figures, its time (elapsed on a free walk, left on a quest walk,
 * as WalkIsland.formatElapsed reads it) and its distance in km; kind 1 the walk's progress bar
 * (WalkIsland.progressFraction) in the walk's accent. The state and the clock are the ones the
 * island read once for all its slots. Lost from the first commit; written from its caller. It lies
 * in pending/ beside WalkIsland.java and WalkQuestManager.kt, which it compiles with.
 */
class ComposableWalkContent(
    @JvmField val walkState: WalkState?,
    @JvmField val currentTime: Long,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        if (kind == 0) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                WalkStatCell(
                    WalkIsland.formatElapsed(WalkIsland.INSTANCE, walkState, currentTime),
                    if (walkState?.free == true) "elapsed" else "left",
                    Modifier,
                )
                WalkStatCell(WalkQuestManager.formatKilometers(walkState?.distanceM ?: 0.0), "km", Modifier)
            }
        } else {
            Bar(
                WalkIsland.progressFraction(WalkIsland.INSTANCE, walkState, currentTime),
                Color(WalkIsland.defaultDuration.toULong()),
                Modifier.fillMaxWidth(),
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
