package app.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Small pieces of the kaiwa drill's slabs (used by FreeTalkSlabContent, the free talk's closing
 * summary).
 */
object ComposeHelpers {
    /**
     * One figure of the free talk's summary row ("Clean", "Fixed", "Missed"): the [value] large over its
     * [label], centred in [modifier] (the row hands each figure an equal weight).
     */
    @JvmStatic
    @Composable
    fun statItem(label: String, value: String, modifier: Modifier) {
        val scheme = app.theme.ThemeColors.activeScheme
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(value, color = Color(scheme.textPrimary.toULong()), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            Text(label, color = Color(scheme.textMuted.toULong()), fontSize = 11.sp)
        }
    }
}
