package app.ui.screens3

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

/*
 * Small marks of the expense pages: the category tints, the category icon and the page arrows'
 * font. Used by their callers in ExpenseParts.kt (the badge and the category lookup, which need
 * ExpenseParts' own list, stand beside it in ExpenseBadges.kt).
 */

/** The family the page arrows (‹ ›) are set in: the plain sans-serif, whose arrows sit centred. */
val glyphFontFamily: FontFamily = FontFamily.SansSerif

/** A category colour lifted a fifth toward white, so the mark reads on the dark desk. */
fun markTint(color: Color): Color = lerp(color, Color.White, 0.2f)

/** The category colour for the small label under a ledger row, a little softened. */
fun textTint(color: Color): Color = color.copy(alpha = 0.85f)

/** The category's icon on a circle of its tint; [description] is read out for it. */
@Composable
fun CategoryIcon(description: String, category: String, colorOf: (String) -> Color, iconOf: (String) -> ImageVector) {
    val tint = markTint(colorOf(category))
    Box(modifier = Modifier.size(34.dp), contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) { drawCircle(color = tint.copy(alpha = 0.16f)) }
        Icon(iconOf(category), contentDescription = description, modifier = Modifier.size(16.dp), tint = tint)
    }
}
