package app.ui.screens3

import androidx.compose.foundation.basicMarquee
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Used by the contacts' name labels: one line of text that scrolls sideways when it is wider than its
 * room, instead of being cut.
 */
@Composable
fun MarqueeText(text: String, style: TextStyle, color: Color, modifier: Modifier = Modifier) {
    Text(text, modifier.basicMarquee(), color = color, style = style, maxLines = 1)
}
