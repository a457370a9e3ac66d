// Stand-in for compose-ui's Placeable.PlacementScope placing calls with their Kotlin defaults
// (androidx.compose.ui.layout.Placeable.PlacementScope) under the short name V0.e0_2, as compiled Java calls
// them with the scope first: e / g / h(scope, placeable, x, y) place the placeable at (x, y); f(scope,
// placeable, position) at a packed IntOffset; k(scope, placeable, x, y, layerBlock, mask) with a graphics
// layer built by layerBlock. Which of place / placeRelative each short name was cannot be told from the
// callers; they are placeRelative, which is place in left-to-right layouts and mirrors in right-to-left
// ones. zIndex keeps its default 0. The scope itself is written Placeable.PlacementScope.
@file:Suppress("unused", "ClassName", "UNCHECKED_CAST")

package V0

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

object e0_2 {
    @JvmStatic
    fun e(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) =
        with(scope) { placeable.placeRelative(x, y) }

    @JvmStatic
    fun g(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) =
        with(scope) { placeable.placeRelative(x, y) }

    @JvmStatic
    fun h(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) =
        with(scope) { placeable.placeRelative(x, y) }

    @JvmStatic
    fun f(scope: Placeable.PlacementScope, placeable: Placeable, position: Long) =
        with(scope) { placeable.placeRelative(IntOffset((position shr 32).toInt(), position.toInt())) }

    @JvmStatic
    fun k(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int, layerBlock: Any, defaults: Int) =
        with(scope) { placeable.placeRelativeWithLayer(x, y, layerBlock = layerBlock as GraphicsLayerScope.() -> Unit) }
}
