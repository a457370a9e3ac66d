/*
 * Holds a single parameterless composable that draws a centered, SemiBold, BgInput-colored Close
 * label within a 12dp inset.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.theme.SageColors

// Close button label of the wake debug dialog.
internal object `ComposableSingletons$WakeDebugDialogKt` {
    /**
     * The enrollment dialog's Close label uses 13sp, while this one uses 14sp; the rest of the
     * styling is identical.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            "Close",
            modifier = Modifier.padding(12.dp).fillMaxWidth(),
            color = SageColors.BgInput,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
}
