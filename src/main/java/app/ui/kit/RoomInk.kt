package app.ui.kit

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import app.observe.QuestStyles

/**
 * The rooms' ink as the Kotlin room screens read it (RoomInk.text / label and its colours). Used by
 * MobilityRoomKt. It is the rooms' style set that the Java class app.observe.QuestStyles holds as
 * packed longs, handed out as Compose values: the text is QuestStyles' label style (numeric family,
 * tabular figures, soft shadow; paper, Medium, no tracking unless given), the small label is its caps
 * label, and the colours are its highlight (accent), the strong and muted paper (body, muted) and its
 * danger colour (error).
 */
object RoomInk {
    private fun c(packed: Long) = Color(packed.toULong())

    val accent: Color get() = c(QuestStyles.highlightColor)
    val body: Color get() = c(QuestStyles.surfaceStrongColor)
    val muted: Color get() = c(QuestStyles.getMutedColor())
    val error: Color get() = c(QuestStyles.dangerColor)

    /** QuestStyles' label style at [size]; each other argument replaces its default when given. */
    fun text(
        size: TextUnit,
        color: Color = Color.Unspecified,
        weight: FontWeight? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ): TextStyle {
        // Mask 30: the Java defaults for colour, weight, letter spacing and line height.
        val base = QuestStyles.getLabelStyle(QuestStyles.INSTANCE, 0L, 0L, null, 0L, 0L, 30)
        return base.copy(
            fontSize = size,
            color = if (color.isSpecified) color else base.color,
            fontWeight = weight ?: base.fontWeight,
            letterSpacing = if (letterSpacing.isSpecified) letterSpacing else base.letterSpacing,
            lineHeight = if (lineHeight.isSpecified) lineHeight else base.lineHeight,
        )
    }

    /** QuestStyles' small tracked label in [color]. */
    fun label(color: Color): TextStyle = QuestStyles.createTextStyle(color.value.toLong())
}
