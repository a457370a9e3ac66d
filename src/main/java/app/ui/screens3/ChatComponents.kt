package app.ui.screens3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.ToolStep

/**
 * Lost from the first commit; written from its callers (the chat and voice screens' compiled
 * lambdas, which reach the chat's shared pieces through it). Only the members called so far.
 */
object ChatComponents {
    /** Whether the chat rows show Sage's avatar; on unless an ancestor provides false. */
    @JvmField
    val LocalAvatarVisible: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }

    /** Writes [value] into [state] (the speech listener's listening flag). */
    @JvmStatic
    fun setStateValue(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * One tool step of a reply: its label (or the tool's name) and its status; when [expanded],
     * the step's detail under it.
     */
    @JvmStatic
    @Composable
    fun ToolCallRow(step: ToolStep, modifier: Modifier = Modifier, expanded: Boolean = false) {
        val dim = LocalContentColor.current.copy(alpha = 0.6f)
        Column(modifier.fillMaxWidth().padding(vertical = 2.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    step.label.ifBlank { step.tool },
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f, fill = false),
                )
                Text(step.status.orEmpty(), fontSize = 11.sp, color = dim)
            }
            val detail = step.detail
            if (expanded && !detail.isNullOrBlank()) {
                Text(detail, fontSize = 12.sp, color = dim)
            }
        }
    }
}
