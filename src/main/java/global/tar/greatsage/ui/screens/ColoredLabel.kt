/*
 * Draws a 12 sp medium-weight label that shows the caller's colour when selected and the muted
 * theme colour otherwise.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.theme.SageColors

@Composable
fun ColoredLabel(selected: Boolean, color: Color, label: String) {
    Text(
        text = label,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = if (selected) color else SageColors.textMuted,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium
    )
}
