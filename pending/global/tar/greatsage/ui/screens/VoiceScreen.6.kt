package global.tar.greatsage.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.components.ThinkingOrb
import global.tar.greatsage.ui.components.ToolIconBubble
import global.tar.greatsage.ui.components.thinkingOrbStateForTool
import global.tar.greatsage.ui.theme.SageColors

// Draws one tool status row: an orb, an optional tool icon, a label and an optional detail line.
@Composable
private fun VoiceToolStatusRow(tool: String?, label: String, detail: String?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Vertical centring lines up the 28dp orb, the 22dp badge and the 12sp label.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            ThinkingOrb(state = thinkingOrbStateForTool(tool), size = 28.dp)
            // The leading spacer is added only together with the icon, so a missing tool leaves a
            // single 8dp gap between orb and label rather than two.
            if (tool != null) {
                Spacer(Modifier.width(8.dp))
                ToolIconBubble(tool = tool, badgeSize = 22.dp, iconSize = 12.dp)
            }
            Spacer(Modifier.width(8.dp))
            Text(
                label,
                color = SageColors.textSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // The detail sits under the whole row, centred. Its 4dp spacer is emitted only with it, so
        // rows without detail end flush.
        if (detail != null) {
            Spacer(Modifier.height(4.dp))
            Text(
                detail,
                color = SageColors.textMuted,
                fontSize = 11.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
