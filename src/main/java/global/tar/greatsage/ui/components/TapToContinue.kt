/*
 * Shows a fixed prompt in the small mono style, using SysMuted at 70% alpha and 2 sp letter
 * spacing.
 */
package global.tar.greatsage.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.theme.SageType

/** "TAP TO CONTINUE" hint text. */
@Composable
fun TapToContinue() {
    Text(
        text = "TAP TO CONTINUE",
        color = SysMuted.copy(alpha = 0.7f),
        letterSpacing = 2.sp,
        style = SageType.monoSmall
    )
}
