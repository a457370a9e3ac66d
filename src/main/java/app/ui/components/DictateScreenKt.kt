@file:Suppress("unused")

package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallMissed
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import app.dashboard.SleepEntry
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.AssistChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.PermissiveMetrics
import global.tar.greatsage.ui.theme.SageColors
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** Helpers of the dictate screen and the code around it: JSON set-up, index checks, state flags. */
object DictateScreenKt {

    /** A Json instance configured by [configure] (kotlinx.serialization Json { ... }). */
    @JvmStatic fun buildJson(configure: Function1<JsonBuilder, Unit>): Json = Json { configure(this) }

    /** The same configured Json under the name other callers use. */
    @JvmStatic fun getJson(configure: Function1<JsonBuilder, Unit>): Json = buildJson(configure)

    /** Throws IndexOutOfBoundsException unless 0 <= [index] < [size]. */
    @JvmStatic
    fun checkIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    /** Throws unless 0 <= [fromIndex] <= [toIndex] <= [size]. */
    @JvmStatic
    fun checkPositionIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }

    @JvmStatic fun readFlag(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic fun updateStateFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    @Suppress("DEPRECATION")
    @JvmField var callMissedIcon: ImageVector = Icons.Filled.CallMissed

    /**
     * The dictate screen's action pill (lost from the first commit, written from its restart lambda,
     * beside the quick start's): the label on a tonal button; a tap runs [onClick].
     */
    @JvmStatic
    @Composable
    fun dictateAction(label: String, onClick: () -> Unit) {
        FilledTonalButton(onClick = onClick, modifier = Modifier.padding(horizontal = 4.dp)) {
            Text(label)
        }
    }

    /**
     * An action chip (lost from the first commit, written from its restart lambda): its [icon]
     * glyph in [color] (a raw Color value) on a chip; a tap runs [onClick], by default nothing.
     */
    @JvmStatic
    @Composable
    fun showActionChip(icon: String, color: Long, onClick: () -> Unit = {}) {
        AssistChip(onClick = onClick, label = { Text(icon, color = Color(color.toULong())) })
    }

    /**
     * The figures of one permissive take in a row: pace, fillers and fluency, and when [expanded]
     * also long pauses, blocks and repetitions (lost from the first commit; written from its caller,
     * a restart lambda that hands it a PermissiveMetrics and a flag).
     */
    @Composable
    @JvmStatic
    fun permissiveMetricsStrip(metrics: PermissiveMetrics, expanded: Boolean) {
        val figures = buildList {
            add("WPM" to metrics.wpm)
            add("FILLERS" to metrics.fillers)
            if (expanded) {
                add("PAUSES" to metrics.longPauses)
                add("BLOCKS" to metrics.blocks)
                add("REPEATS" to metrics.repetitions)
            }
            add("FLUENCY" to metrics.fluencyScore)
        }
        Row(
            Modifier.fillMaxWidth().padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            figures.forEach { (label, value) ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("$value", color = SageColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(label, color = SageColors.textMuted, fontSize = 9.sp, letterSpacing = 1.sp)
                }
            }
        }
    }

    /**
     * The wellbeing screen's nights chart (lost from the first commit; written from its caller, the sleep list's
     * night items, which hand it up to seven SleepEntry nights, newest first): one bar per night, oldest on the
     * left, as tall as the night was long against the longest, with its duration under it.
     */
    @Composable
    @JvmStatic
    fun drawNightStages(items: List<*>, modifier: Modifier) {
        val nights = items.filterIsInstance<SleepEntry>().reversed()
        val longest = nights.maxOfOrNull { it.durationMin ?: 0 }?.coerceAtLeast(1) ?: 1
        Row(
            modifier.fillMaxWidth().height(120.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            nights.forEach { night ->
                val minutes = night.durationMin ?: 0
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Box(
                        Modifier.fillMaxWidth().height((96f * minutes / longest).dp)
                            .clip(RoundedCornerShape(4.dp)).background(SageColors.textPrimary.copy(alpha = 0.5f)),
                    )
                    Text(hoursAndMinutes(minutes), color = SageColors.textMuted, fontSize = 9.sp)
                }
            }
        }
    }

    /**
     * The averages under the nights chart (lost from the first commit; written from the same caller): the mean,
     * shortest and longest night of [items] (SleepEntry nights).
     */
    @Composable
    @JvmStatic
    fun drawNightAverages(items: List<*>, modifier: Modifier) {
        val minutes = items.filterIsInstance<SleepEntry>().map { it.durationMin ?: 0 }
        val figures = listOf(
            "AVERAGE" to (if (minutes.isEmpty()) 0 else minutes.sum() / minutes.size),
            "SHORTEST" to (minutes.minOrNull() ?: 0),
            "LONGEST" to (minutes.maxOrNull() ?: 0),
        )
        Row(modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            figures.forEach { (label, value) ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(hoursAndMinutes(value), color = SageColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(label, color = SageColors.textMuted, fontSize = 9.sp, letterSpacing = 1.sp)
                }
            }
        }
    }

    /** 450 minutes as "7h 30m". */
    private fun hoursAndMinutes(minutes: Int): String = "${minutes / 60}h ${minutes % 60}m"

    /**
     * An average tile of the night summary (lost from the first commit; written from ComposableCall
     * kind 16, its restart): the [label], the [value] large with its [unit] after it.
     */
    @JvmStatic
    @Composable
    fun averageTile(label: String, value: String, unit: String, modifier: Modifier) {
        androidx.compose.foundation.layout.Column(modifier = modifier.padding(8.dp)) {
            Text(label, style = androidx.compose.material3.MaterialTheme.typography.labelSmall)
            androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.Bottom) {
                Text(value, style = androidx.compose.material3.MaterialTheme.typography.titleLarge)
                Text(" $unit", style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            }
        }
    }
}
