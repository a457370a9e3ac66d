package global.tar.greatsage.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.components.IoIcons
import global.tar.greatsage.ui.theme.SageColors

private val WaterBlue: Color = SageColors.Blue

@Composable
private fun QuickActionsRow(
    onWater250: () -> Unit,
    onWater500: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The number in each pair only sets the label, and the paired callback alone decides what
        // is added, so the two must be changed together. Each button takes weight 1, so both split
        // the row width equally.
        listOf(250 to onWater250, 500 to onWater500).forEach { (ml, onClick) ->
            Surface(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onClick() },
                shape = Ck.panel,
                color = WaterBlue.copy(alpha = 0.08f),
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 11.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The content description is null because the drop is decorative; the "+250ml"
                    // text beside it carries the meaning for accessibility services.
                    Icon(
                        IoIcons.waterDrop,
                        null,
                        modifier = Modifier.size(16.dp),
                        tint = WaterBlue,
                    )
                    Spacer(Modifier.width(8.dp))
                    // The label shows, for example, 250 as "+250ml".
                    Text(
                        "+${ml}ml",
                        color = WaterBlue,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
}
