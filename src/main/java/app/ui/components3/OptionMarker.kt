package app.ui.components3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The mark before an approval card's option: a ring in the option's colour, filled with a dot when the
 * option is the chosen one, faded when another option was chosen. Used by ApprovalCardContent, which
 * hands it the chosen flag, the option's animated colour as a packed long and whether another option
 * was chosen.
 */
object OptionMarker {
    @Composable
    @JvmStatic
    fun render(selected: Boolean, color: Long, faded: Boolean) {
        val ink = Color(color.toULong())
        Box(
            Modifier.size(16.dp).alpha(if (faded) 0.4f else 1f).border(1.5.dp, ink, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            if (selected) Box(Modifier.padding(4.dp).size(8.dp).background(ink, CircleShape))
        }
    }
}
