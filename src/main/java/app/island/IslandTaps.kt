package app.island

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * One tap target of the island: the tap it runs and where it lies (the coordinates of the
 * composable that registered it, kept up to date by its layout). Used by IslandSurface's islandTap,
 * which builds one per host and updates its coordinates on every placement.
 */
class IslandTapTarget(@JvmField val onTap: () -> Unit) {
    @JvmField var coordinates: LayoutCoordinates? = null
}

/**
 * The island host that IslandSurface publishes as LocalIslandHost: the tap targets registered by
 * the island's composables, in registration order (a touch is matched against the last registered
 * first). islandTap registers a target while it is in composition and unregisters it when
 * it leaves or the host changes.
 */
class Easing {
    @JvmField val targets = ArrayList<IslandTapTarget>()

    fun register(target: IslandTapTarget) {
        targets.add(target)
    }

    fun unregister(target: IslandTapTarget) {
        targets.remove(target)
    }
}
