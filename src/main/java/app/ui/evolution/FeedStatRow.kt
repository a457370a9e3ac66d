package app.ui.evolution

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * One feed of the evolution screen (a FeedItem: label, display text and a 0-100 value) as a row
 * with its bar in [color]; a disabled feed is dimmed. Used by StatLambda's kind 0, and the
 * feeds EvolutionParser reads.
 */
@Composable
fun FeedStatRow(item: FeedItem, color: Long, enabled: Boolean) {
    val tint = Color(color.toULong())
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp).alpha(if (enabled) 1f else 0.45f)) {
        Row(Modifier.fillMaxWidth()) {
            Text(item.label, modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelMedium)
            Text(item.display, color = tint, style = MaterialTheme.typography.labelMedium)
        }
        Box(Modifier.fillMaxWidth().padding(top = 3.dp).height(3.dp).clip(RoundedCornerShape(2.dp))
            .background(tint.copy(alpha = 0.18f))) {
            Box(Modifier.fillMaxHeight().fillMaxWidth((item.value / 100f).coerceIn(0f, 1f)).background(tint))
        }
    }
}
