// Stand-in for the static placing call of compose-ui's Placeable.PlacementScope that compiled Java makes
// under the name V0.PlacementScope: placeWithLayerDefault(scope, placeable, x, y, layerBlock, mask) is
// PlacementScope.placeWithLayer$default (mask bit 4: zIndex left at its default 0). The scope and placeable
// themselves are written androidx.compose.ui.layout.Placeable.PlacementScope / Placeable.
@file:Suppress("unused", "UNCHECKED_CAST")

package V0

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable

object PlacementScope {
    @JvmStatic
    fun placeWithLayerDefault(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int, layerBlock: Any, mask: Int) =
        with(scope) { placeable.placeWithLayer(x, y, layerBlock = layerBlock as GraphicsLayerScope.() -> Unit) }
}
