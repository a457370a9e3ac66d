package app.island

import androidx.compose.ui.graphics.Color

/**
 * The island's colours as Compose colours, for the Kotlin island bodies (IslandColors holds the
 * same colours packed in longs for the compiled code). Error is the island's error pink (the "!"
 * and failed status it marks), Accent its blue, WaveTint the listening cyan of the voice orb. Used
 * by FlowBodyKt.
 */
object ComposeV2IslandColor {
    val White = Color(IslandColors.White.toULong())
    val Translucent = Color(IslandColors.Translucent.toULong())
    val Pink = Color(IslandColors.Pink.toULong())
    val Blue = Color(IslandColors.Blue.toULong())
    val Cyan = Color(IslandColors.Cyan.toULong())
    val Accent = Color(IslandColors.accent.toULong())
    val Error = Pink
    val WaveTint = Cyan
}
