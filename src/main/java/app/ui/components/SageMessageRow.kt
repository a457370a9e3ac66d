package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components2.ThinkingOrbs
import app.ui.components3.MascotMood
import app.ui.components3.OrbState
import global.tar.greatsage.ui.components.SageCharacterView
import global.tar.greatsage.ui.components.SageState

/**
 * Used by the voice screen's Sage turn: Sage's side of a message. On the left her figure at [size]
 * on a [glowColor] halo: the thinking orb of [orbState] while she works, otherwise her character in
 * the mood named by [moodName] (or [mood]), breathing fast while [active] and [animated]. On the
 * right the [content], with [caption] small under it.
 */
@Composable
fun SageMessageRow(
    mood: MascotMood,
    size: Dp,
    showLegs: Boolean,
    animated: Boolean,
    glowColor: Color,
    seed: String,
    active: Boolean,
    moodName: String?,
    orbState: OrbState?,
    caption: String?,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Box(Modifier.size(size).background(glowColor, CircleShape), contentAlignment = Alignment.Center) {
            if (orbState != null) {
                ThinkingOrbs(orbState, size)
            } else {
                val named = SageState.entries.firstOrNull { it.name.equals(moodName, ignoreCase = true) }
                val state = named ?: SageState.entries.firstOrNull { it.name == mood.name } ?: SageState.IDLE
                SageCharacterView(
                    state = if (active && animated && state == SageState.IDLE) SageState.TALKING else state,
                    size = size,
                    circular = true,
                )
            }
        }
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            content()
            if (!caption.isNullOrBlank()) {
                Text(caption, fontSize = 11.sp, color = LocalContentColor.current.copy(alpha = 0.6f))
            }
        }
    }
}
