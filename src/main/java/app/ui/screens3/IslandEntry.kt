package app.ui.screens3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Used by ComposeStubWrapper, variant 0, which re-invokes it with the captured label and enabled
 * flag: one entry line of an island, its [label] after a dot, full strength while [enabled] and
 * faded otherwise (as GateLine shows a gate met or not).
 */
object IslandEntry {
    @JvmStatic
    @Composable
    fun display(label: String, enabled: Boolean) {
        val color = LocalContentColor.current.copy(alpha = if (enabled) 1f else 0.45f)
        Row(Modifier.fillMaxWidth().padding(vertical = 3.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(if (enabled) "\u25cf" else "\u25cb", color = color, fontSize = 10.sp)
            Spacer(Modifier.width(8.dp))
            Text(label, color = color, fontSize = 13.sp)
        }
    }
}
