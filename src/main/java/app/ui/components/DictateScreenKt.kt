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
     * callers, the app layers' restart lambda and ScreenDispatcher, and from the notices' queue,
     * ReadingState): each waiting notice shows as a pill at the top, oldest first, and leaves after
     * 2.6 s or when tapped.
     */
    @Composable
    @JvmStatic
    fun SubtleXpNotificationHost() {
        val notices = app.ui.components3.ReadingState.notifications.value
        if (notices.isEmpty()) return
        Column(
            Modifier.fillMaxWidth().statusBarsPadding().padding(top = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            notices.forEach { n ->
                androidx.compose.runtime.key(n) {
                    val dismiss = {
                        val queue = app.ui.components3.ReadingState.notifications
                        queue.value = queue.value.filter { it !== n }
                    }
                    LaunchedEffect(n) {
                        delay(2600)
                        dismiss()
                    }
                    SubtleXpNotificationItem(n, dismiss)
                }
            }
        }
    }

    /**
     * The error flash of the app's event overlay (lost from the first commit; written from its
     * callers, the layers' restart lambda, and from the event it shows, ShellStateHolder's
     * ConnectionFailedError, the Error event with the message "CONNECTION FAILED"): its message in
     * red on a dark card in the middle of the screen; it clears itself after 2.5 s or on a tap.
     */
    @Composable
    @JvmStatic
    fun errorOverlay() {
        val event = app.ui.components3.ShellStateHolder.state.value
        if (event !is app.ui.components3.ConnectionFailedError) return
        eventFlash(event, "CONNECTION FAILED", Color(0xFFE5484D))
    }

    /**
     * The success flash of the app's event overlay (lost from the first commit; written from its
     * callers and from the event it shows, ShellStateHolder's EmptyEvent, the data-less Success):
     * "SUCCESS" in green on a dark card; it clears itself after 2.5 s or on a tap.
     */
    @Composable
    @JvmStatic
    fun SuccessOverlay() {
        val event = app.ui.components3.ShellStateHolder.state.value
        if (event !== app.ui.components3.EmptyEvent.INSTANCE) return
        eventFlash(event, "SUCCESS", Color(0xFF3DD68C))
    }

    @Composable
    private fun eventFlash(event: app.ui.components3.GameEvent, text: String, color: Color) {
        LaunchedEffect(event) {
            delay(2500)
            // Another event shown meanwhile stays.
            if (app.ui.components3.ShellStateHolder.state.value === event) app.ui.components3.ShellStateHolder.setState(null)
        }
        androidx.compose.foundation.layout.Box(
            Modifier.fillMaxSize().clickable { app.ui.components3.ShellStateHolder.setState(null) },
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

    /** The Word's page over the app (lost from the first commit): RoomHost's page for "word". */
    @Composable
    @JvmStatic
    fun WordPage() = app.widget.RoomHost.Page("word")
}
