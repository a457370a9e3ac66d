@file:Suppress("unused")

package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallMissed
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import global.tar.greatsage.data.PermissiveMetrics
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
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
    @JvmField val callMissedIcon: ImageVector = Icons.Filled.CallMissed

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
     * The speech coach's metrics strip (lost from the first commit, written from its restart lambda
     * and PermissiveMetrics): words, pace, fillers, long pauses, blocks, repetitions and the fluency
     * score side by side; the values take the primary colour while [active] (the session running),
     * the muted one otherwise.
     */
    @JvmStatic
    @Composable
    fun permissiveMetricsStrip(metrics: PermissiveMetrics, active: Boolean) {
        val valueColor = if (active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            for ((label, value) in listOf(
                "words" to metrics.words,
                "wpm" to metrics.wpm,
                "fillers" to metrics.fillers,
                "pauses" to metrics.longPauses,
                "blocks" to metrics.blocks,
                "repeats" to metrics.repetitions,
                "fluency" to metrics.fluencyScore,
            )) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(value.toString(), color = valueColor, style = MaterialTheme.typography.titleMedium)
                    Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}
