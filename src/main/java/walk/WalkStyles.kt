package walk

import androidx.compose.ui.graphics.Color
import app.island.IslandColors
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text of the walk sheets, drawn white on the dark map: [caps] for the small spaced headline,
 * [text] for everything else, [muted] for secondary lines.
 */
object WalkStyles {
    val muted: Color = Color(IslandColors.Translucent.toULong())

    val caps: TextStyle = TextStyle(
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 1.2.sp,
    )

    fun text(size: TextUnit, color: Color = Color.White, fontWeight: FontWeight = FontWeight.Normal): TextStyle =
        TextStyle(color = color, fontSize = size, fontWeight = fontWeight)
}
