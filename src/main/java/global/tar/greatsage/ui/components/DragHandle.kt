/*
 * Draws a 40x4 dp bar in the muted text color at 40% alpha, with 12 dp of space above and 4 dp
 * below, clipped to the shape Ck.panel.
 */
package global.tar.greatsage.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import global.tar.greatsage.ui.theme.SageColors

@Composable
fun DragHandle() {
    // Padding comes before size and background, so only the 40x4 dp area is painted and the gaps
    // stay transparent.
    Box(
        modifier = Modifier
            .padding(top = 12.dp, bottom = 4.dp)
            .size(width = 40.dp, height = 4.dp)
            .background(
                SageColors.textMuted.copy(alpha = 0.4f),
                Ck.panel
            )
    )
}
