package app.overlay

import android.content.res.Resources
import app.island.IslandMetrics
import app.island.ItemList
import app.island.SheetTransitionState

/**
 * What the island host draws: the island's animated geometry ([currentVisual], sized from the
 * screen: its width in dp, the island 34 dp high centred in the status bar) and the list of the
 * entries it shows ([resolve]). Used by the island host's content.
 */
object ArtifactStore {
    private const val ISLAND_HEIGHT = 34f

    @JvmField
    val currentVisual: SheetTransitionState = Resources.getSystem().let { res ->
        val metrics = res.displayMetrics
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        val statusBar = if (id != 0) res.getDimensionPixelSize(id) / metrics.density else ISLAND_HEIGHT
        SheetTransitionState(
            IslandMetrics(
                metrics.widthPixels / metrics.density,
                ((statusBar - ISLAND_HEIGHT) / 2f).coerceAtLeast(0f),
                ISLAND_HEIGHT,
                0f,
            ),
        )
    }

    @JvmField
    val resolve: ItemList = ItemList()
}
