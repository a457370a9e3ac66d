package app.island

import androidx.compose.ui.graphics.Color

/**
 * The island colours under the short names the flow bodies read (FlowBodyKt.kt), as Compose
 * colours: each is the IslandColors colour of the same role (forest is the island green,
 * ink3 the translucent third ink).
 */
object Clr {
    val blue: Color get() = Color(IslandColors.Blue.toULong())
    val cyan: Color get() = Color(IslandColors.Cyan.toULong())
    val pink: Color get() = Color(IslandColors.Pink.toULong())
    val peach: Color get() = Color(IslandColors.Peach.toULong())
    val forest: Color get() = Color(IslandColors.Green.toULong())
    val ink3: Color get() = Color(IslandColors.Translucent.toULong())
}
