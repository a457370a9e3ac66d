// Stand-in for compose-ui's Placeable.PlacementScope placing calls with their Kotlin defaults
// (androidx.compose.ui.layout.Placeable.PlacementScope) under the short name V0.e0_2, as compiled Java calls
// them with the scope first: f(scope, placeable, position) places the placeable at a packed IntOffset.
// Which of place / placeRelative the short name was cannot be told from the
// callers; it is placeRelative, which is place in left-to-right layouts and mirrors in right-to-left
// ones. zIndex keeps its default 0. The scope itself is written Placeable.PlacementScope.
@file:Suppress("unused", "ClassName", "UNCHECKED_CAST")

package V0

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

object e0_2 {
    @JvmStatic
    fun f(scope: Placeable.PlacementScope, placeable: Placeable, position: Long) =
        with(scope) { placeable.placeRelative(IntOffset((position shr 32).toInt(), position.toInt())) }
}
