@file:Suppress("unused")

package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallMissed
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import kotlinx.coroutines.delay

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
     * The small XP / progress notices over the app (lost from the first commit; written from its
     * callers, the app layers' restart lambda, and from the notice bus SubtleNotificationState):
     * each notice on the bus shows as a pill at the top, newest last, and leaves after 2.6 s or
     * when tapped.
     */
    @Composable
    @JvmStatic
    fun SubtleXpNotificationHost() {
        val notices = global.tar.greatsage.ui.components.SubtleNotificationState.notifications
        if (notices.isEmpty()) return
        Column(
            Modifier.fillMaxWidth().statusBarsPadding().padding(top = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            notices.forEach { n ->
                key(n.id) {
                    LaunchedEffect(n.id) {
                        delay(2600)
                        global.tar.greatsage.ui.components.SubtleNotificationState.dismiss(n.id)
                    }
                    val notice = remember(n.id) { app.ui.components3.SubtleNotification(n.color.value.toLong(), n.text) }
                    SubtleXpNotificationItem(notice) { global.tar.greatsage.ui.components.SubtleNotificationState.dismiss(n.id) }
                }
            }
        }
    }

    /**
     * The error flash of the app's event overlay (lost from the first commit; written from its
     * callers, the layers' restart lambda, and from SageOverlayState and SageOverlayEvent): while
     * the current event is an Error, its message in red on a dark card in the middle of the screen;
     * it clears itself after 2.5 s or on a tap.
     */
    @Composable
    @JvmStatic
    fun errorOverlay() {
        val event = global.tar.greatsage.ui.components.SageOverlayState.currentEvent
        if (event !is global.tar.greatsage.ui.components.SageOverlayEvent.Error) return
        eventFlash(event, event.message, Color(0xFFE5484D))
    }

    /**
     * The success flash of the app's event overlay (lost from the first commit; written from its
     * callers and from SageOverlayState): while the current event is Success, "SUCCESS" in green on
     * a dark card; it clears itself after 2.5 s or on a tap.
     */
    @Composable
    @JvmStatic
    fun SuccessOverlay() {
        val event = global.tar.greatsage.ui.components.SageOverlayState.currentEvent
        if (event != global.tar.greatsage.ui.components.SageOverlayEvent.Success) return
        eventFlash(event, "SUCCESS", Color(0xFF3DD68C))
    }

    @Composable
    private fun eventFlash(event: global.tar.greatsage.ui.components.SageOverlayEvent, text: String, color: Color) {
        LaunchedEffect(event) {
            delay(2500)
            // Another event shown meanwhile stays.
            if (global.tar.greatsage.ui.components.SageOverlayState.currentEvent === event) {
                global.tar.greatsage.ui.components.SageOverlayState.dismiss()
            }
        }
        androidx.compose.foundation.layout.Box(
            Modifier.fillMaxSize().clickable { global.tar.greatsage.ui.components.SageOverlayState.dismiss() },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text,
                Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.Black.copy(alpha = 0.8f))
                    .padding(horizontal = 28.dp, vertical = 18.dp),
                color = color,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 3.sp,
            )
        }
    }

    /** One notice: its text in its colour on a dark pill; a tap calls [onDismiss]. */
    @Composable
    @JvmStatic
    fun SubtleXpNotificationItem(notification: app.ui.components3.SubtleNotification, onDismiss: () -> Unit) {
        Text(
            notification.text,
            Modifier
                .clip(RoundedCornerShape(50))
                .background(Color.Black.copy(alpha = 0.75f))
                .clickable(onClick = onDismiss)
                .padding(horizontal = 14.dp, vertical = 8.dp),
            color = Color(notification.color.toULong()),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
