package app.ui.forge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The forge room's glass helpers under the names its content calls them by. Used by
 * ForgeRoomContent: the "Latest" pill, the permission card's panel over the forge's own pieces
 * (ForgeParts' clickableGlass and glassPanel).
 */
object ForgeGlass {
    /** A small rounded pill of glass with [text] in [color]. */
    @Composable
    @JvmStatic
    fun GlassPill(text: String, modifier: Modifier, color: Color) {
        Text(
            text,
            modifier = modifier
                .clip(RoundedCornerShape(50))
                .background(Color.Black.copy(alpha = 0.45f))
                .glassPanel(RoundedCornerShape(50), 0.35f, color)
                .padding(horizontal = 14.dp, vertical = 6.dp),
            color = color,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /** [modifier] made a glass tap target for [onClick]. */
    @JvmStatic
    fun tappable(modifier: Modifier, onClick: () -> Any?): Modifier = modifier.clickableGlass { onClick() }

    /** [modifier] as a glass panel in [shape], tinted by [tint]. */
    @JvmStatic
    fun glass(modifier: Modifier, shape: Shape, tint: Color): Modifier = modifier.glassPanel(shape, 0.4f, tint)
}
