/*
 * Draws a streak card on an elevated background: a flame icon, the streak count, a label and a
 * right-aligned bar of seven small segments. The icon is tinted with the accent colour only when
 * the streak is above zero; otherwise it is muted. The bar's fill count wraps every seven days, so
 * it shows progress within the current block.
 */
package global.tar.greatsage.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.R
import global.tar.greatsage.ui.theme.SageColors

/** Active-day streak: flame + count, with a 7-segment bar for the current 7-day block. */
@Composable
fun StreakMeter(streak: Int, modifier: Modifier = Modifier) {
    val accent = SageColors.accentOrange
    // Days into the current 7-day block: a live streak on a multiple of 7 shows a full bar;
    // no streak → empty.
    val into = streak % 7
    // Examples: streak 9 gives into 2 and two lit segments; 14 gives into 0 but counts as live, so
    // all 7 light; 0 lights none. A negative streak yields a negative count, so no segment lights.
    val filled = if (streak > 0 && into == 0) 7 else into
    Row(
        modifier = modifier
            .background(SageColors.bgElevated)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_whatshot),
            contentDescription = "streak",
            modifier = Modifier.size(20.dp),
            tint = if (streak > 0) accent else SageColors.textMuted,
        )
        Text("$streak", color = SageColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text("DAY STREAK", color = SageColors.textMuted, fontSize = 10.sp, letterSpacing = 2.sp,
            modifier = Modifier.padding(end = 4.dp))
        // The weighted spacer takes the leftover width, pushing the segment bar to the row's end.
        Spacer(Modifier.weight(1f))
        Row(horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.Top) {
            for (i in 0 until 7) {
                // Segments light from the left: index i is accented while i is below filled.
                Box(Modifier.size(10.dp, 6.dp).background(if (i < filled) accent else SageColors.borderSubtle))
            }
        }
    }
}
