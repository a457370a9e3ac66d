package app.helpers

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/** Composables of the screens, each used by the callers named at it. */
object ComposeHelpers {
    /**
     * Used by IslandContentLambda kind 3, the restart of the label: a one-line label of [text] at
     * [fontSize] (sp) in the surrounding content colour, dimmed while not [enabled].
     */
    @JvmStatic
    @Composable
    fun labelContent(text: String, fontSize: Float, modifier: Modifier, enabled: Boolean) {
        val color = LocalContentColor.current
        Text(
            text,
            modifier = modifier,
            color = if (enabled) color else color.copy(alpha = 0.38f),
            fontSize = fontSize.sp,
            maxLines = 1,
        )
    }
    /**
     * The record button (used by its restart, RecordButtonContent, whose compiled order puts the defaults mask
     * first): a round mic button that runs [onClick] while [enabled]; [active] (a recording runs) shows the stop
     * mark in the danger colour, [pulsing] breathes its ring; the [label] under it and the [subtitle] below that,
     * each left out when absent (the defaults).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun RecordButton(
        defaults: Int, label: String?, subtitle: String?, enabled: Boolean, active: Boolean, pulsing: Boolean,
        onClick: Function0<*>, composer: Composer, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            val scheme = app.theme.ThemeColors.activeScheme
            val tint = Color((if (active) scheme.danger else scheme.accent).toULong())
            val pulse = if (pulsing) {
                rememberInfiniteTransition(label = "record").animateFloat(
                    1f, 1.15f, infiniteRepeatable(tween(700), RepeatMode.Reverse), label = "ring",
                ).value
            } else 1f
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    Modifier.size(72.dp).scale(pulse).clip(CircleShape)
                        .background(tint.copy(alpha = if (enabled) 0.18f else 0.08f))
                        .border(2.dp, tint.copy(alpha = if (enabled) 1f else 0.38f), CircleShape)
                        .clickable(enabled = enabled) { onClick.invoke() },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        if (active) Icons.Filled.Stop else Icons.Filled.Mic,
                        contentDescription = label,
                        tint = tint.copy(alpha = if (enabled) 1f else 0.38f),
                        modifier = Modifier.size(32.dp),
                    )
                }
                if (!label.isNullOrEmpty()) {
                    Spacer(Modifier.height(8.dp))
                    Text(label, color = LocalContentColor.current, fontSize = 14.sp)
                }
                if (!subtitle.isNullOrEmpty()) {
                    Text(subtitle, color = LocalContentColor.current.copy(alpha = 0.6f), fontSize = 12.sp)
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * An option picker (used by its restart, ArgsLambda kind 1): the [items] as a row of chips, the one at
     * [selected] filled; a tap hands the chip's index to [onSelect].
     */
    @JvmStatic
    @Composable
    fun optionPicker(items: List<*>, selected: Int = 0, onSelect: (Int) -> Unit) {
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items.forEachIndexed { index, item ->
                FilterChip(
                    selected = index == selected,
                    onClick = { onSelect(index) },
                    label = { Text(item.toString()) },
                )
            }
        }
    }
}
