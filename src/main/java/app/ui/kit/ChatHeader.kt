package app.ui.kit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TextStyles
import app.theme.compose.ThemeColors
import app.ui.components3.BusyState
import app.ui.components3.Status
import app.ui.components3.lineCanvas
import kotlinx.coroutines.delay

/**
 * The chat's header (used by ChatScreenContent): the [title] ("Sage" when none is given) with,
 * under it, what Sage is doing while [busy] is a [BusyState] (its orb and label, and the seconds
 * since [startedAt] when that is set), else the [subtitle] (the thread and the connection) when
 * [showStatus]. A [leading] slot or, when [onBack] is given, a back mark sits before the title;
 * [actions] (the thread menu) after it.
 */
@Composable
fun ChatHeader(
    busy: Status,
    title: String?,
    subtitle: String,
    actions: (@Composable () -> Unit)?,
    onBack: (() -> Unit)?,
    leading: (@Composable () -> Unit)?,
    startedAt: Long,
    showStatus: Boolean,
) {
    val scheme = ThemeColors.activeScheme
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        if (leading != null) {
            leading()
        } else if (onBack != null) {
            Text("‹", modifier = Modifier.clickable(onClick = onBack).padding(end = 4.dp), color = scheme.textPrimary, fontSize = 22.sp)
        }
        Column(Modifier.weight(1f)) {
            Text(title ?: "Sage", color = scheme.textPrimary, style = TextStyles.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (busy is BusyState) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    lineCanvas(state = busy.state, size = 12, spin = true, tint = scheme.accent)
                    Text(busy.label, color = scheme.accent, style = TextStyles.tabularCaptionStyle, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f, fill = false))
                    if (startedAt > 0L) {
                        var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
                        LaunchedEffect(startedAt) {
                            while (true) {
                                now = System.currentTimeMillis()
                                delay(1_000)
                            }
                        }
                        Text("${((now - startedAt) / 1000).coerceAtLeast(0)}s", color = scheme.textSecondary, style = TextStyles.tabularCaptionStyle)
                    }
                }
            } else if (showStatus) {
                Text(subtitle, color = scheme.textSecondary, style = TextStyles.tabularCaptionStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        actions?.invoke()
    }
}
