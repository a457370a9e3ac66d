/*
 * Renders a horizontally scrollable row of chips for a voice prompt, where one chosen value locks
 * the whole row. The caller owns the chosen value and must pass it back in after onChoose fires,
 * since the row keeps no selection state of its own.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType

// Chip row of voice action options. Each option is drawn as a bordered surface whose colour
// depends on whether it is danger-styled, disabled or chosen, and a click is reported only
// while no option has been chosen yet.
@Composable
fun VoiceActionChipRow(options: List<SageEvent.ActionOption>, chosen: String?, onChoose: (String) -> Unit) {
    // Horizontal scrolling keeps a long option list on one line.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        options.forEach { option ->
            val isDanger = option.style == "danger"
            // Any non-null chosen value disables every chip, even a value that matches no option.
            val disabled = chosen != null
            // For example, chosen "yes" with options "yes" and "no" marks the "yes" chip as chosen
            // and mutes the "no" chip.
            val isChosen = chosen == option.value
            // Danger chips lose their dark red fill once the row is disabled, while the chosen
            // chip keeps the elevated fill.
            val bg = if (isDanger && !disabled) Color(0xFF110506) else if (disabled && !isChosen) SageColors.bgBase else SageColors.bgElevated
            val border = when {
                // After a choice, only the chosen chip gets a coloured border, red if it is
                // danger-styled.
                disabled && isChosen -> if (isDanger) SageColors.red else SageColors.accent
                disabled -> SageColors.borderSubtle
                isDanger -> Color(0xFF3A1416)
                else -> SageColors.borderHover
            }
            val textColor = when {
                disabled && !isChosen -> SageColors.textMuted
                isDanger -> SageColors.red
                else -> SageColors.textSecondary
            }
            Surface(
                onClick = { if (!disabled) onChoose(option.value) },
                enabled = !disabled,
                shape = Ck.panel,
                color = bg,
                border = BorderStroke(1.dp, border),
                modifier = Modifier.height(34.dp),
            ) {
                Box(Modifier.padding(horizontal = 13.dp), contentAlignment = Alignment.Center) {
                    // The label is uppercased only for display; onChoose still receives
                    // option.value unchanged.
                    Text(option.label.uppercase(), color = textColor, maxLines = 1, style = SageType.monoLabel.copy(fontSize = 10.sp))
                }
            }
        }
    }
}
