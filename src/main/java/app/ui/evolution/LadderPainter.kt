package app.ui.evolution

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The rank ladder's bar painter (Crests.showRankLadder): the full bar in [trackColor] and the
 * share reached on the way from the current rank ([rankIndex]) to the next in [accentColor]
 * ([progress], animated in). With no next rank ([nextRank] null: the top rank) the bar is full.
 * Colours are raw Color longs. Lost from the first commit; written from its caller.
 */
class LadderPainter(
    @JvmField val rankIndex: Int,
    @JvmField val progress: Float,
    @JvmField val nextRank: Int?,
    @JvmField val trackColor: Long,
    @JvmField val accentColor: Long,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val corner = CornerRadius(size.height / 2f, size.height / 2f)
        drawRoundRect(Color(trackColor.toULong()), cornerRadius = corner)
        val share = if (nextRank == null) 1f else progress.coerceIn(0f, 1f)
        if (share > 0f) {
            drawRoundRect(Color(accentColor.toULong()), size = Size(size.width * share, size.height), cornerRadius = corner)
        }
    }
}
