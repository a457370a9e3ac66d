@file:Suppress("unused")

package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.automirrored.filled.DirectionsRun
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Helpers of the thinking orbs: mapping unit-square wave coordinates onto the canvas, and the
 * minute labels beside them.
 */
object ThinkingOrbsKt {

    private fun width(size: Long): Float = Float.fromBits((size ushr 32).toInt())
    private fun height(size: Long): Float = Float.fromBits((size and 0xFFFFFFFFL).toInt())

    /** x in -1..1 (times [scale]) mapped across the canvas [size], centred, keeping the aspect. */
    @JvmStatic
    fun scaledX(scale: Float, x: Float, size: Long): Float =
        width(size) / 2f + x * scale * minOf(width(size), height(size)) / 2f

    /** y in -1..1 (times [scale]) mapped down the canvas [size], centred, keeping the aspect. */
    @JvmStatic
    fun scaledY(scale: Float, y: Float, size: Long): Float =
        height(size) / 2f + y * scale * minOf(width(size), height(size)) / 2f

    /** An hour of the day (0-23) on the twelve-hour clock: "12 AM", "9 AM", "12 PM", "3 PM". */
    @JvmStatic
    fun formatTwelveHour(hour: Int): String {
        val h = ((hour % 24) + 24) % 24
        val shown = if (h % 12 == 0) 12 else h % 12
        return "$shown ${if (h < 12) "AM" else "PM"}"
    }

    /** Minutes as "1h 20m", "2h" or "45m". */
    @JvmStatic
    fun formatMinutes(minutes: Int): String {
        val h = minutes / 60
        val m = minutes % 60
        return when {
            h > 0 && m > 0 -> "${h}h ${m}m"
            h > 0 -> "${h}h"
            else -> "${m}m"
        }
    }

    /**
     * The thinking orb (ThinkingOrb) in its compiled Java form: the Java state enum OrbState picks
     * the orb of the same name (its three extra modes draw WORKING), [sizeDp] is the Dp value and
     * [tint] a boxed Color or null; the defaults mask leaves modifier, speed and description to the
     * orb's own defaults.
     */
    @Composable
    @JvmStatic
    fun thinkingOrb(
        state: app.ui.components3.OrbState,
        modifier: Modifier? = null,
        sizeDp: Float,
        dark: Boolean,
        speed: Float = 1f,
        tint: Any?,
        contentDescription: String? = null,
    ) {
        val orbState = global.tar.greatsage.ui.components.ThinkingOrbState.entries
            .firstOrNull { it.name == state.name } ?: global.tar.greatsage.ui.components.ThinkingOrbState.WORKING
        global.tar.greatsage.ui.components.ThinkingOrb(
            orbState,
            modifier ?: Modifier,
            androidx.compose.ui.unit.Dp(sizeDp),
            dark,
            speed,
            tint as androidx.compose.ui.graphics.Color?,
            contentDescription,
        )
    }

    /**
     * The floating bubble's orb at rest (lost from the first commit; written from its caller, the
     * bubble's content lambda): the thinking orb in its breathing mode (drawn as WORKING), turning at
     * half speed, sized for the 56 dp bubble, on the bubble's dark glass.
     */
    @Composable
    @JvmStatic
    fun restingOrb() {
        thinkingOrb(app.ui.components3.OrbState.BREATHING, Modifier, 44f, true, 0.5f, null)
    }

    /** A section heading: [title] over a quieter [subtitle]. */
    @Composable
    @JvmStatic
    fun sectionHead(title: String, subtitle: String) {
        Column {
            Text(title, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Text(subtitle, fontSize = 12.sp, color = LocalContentColor.current.copy(alpha = 0.6f))
        }
    }

    /** The icon of a run (the wellbeing cards: "run" takes it, every other key the walk). */
    @JvmStatic
    fun runIcon(): androidx.compose.ui.graphics.vector.ImageVector =
        androidx.compose.material.icons.Icons.AutoMirrored.Filled.DirectionsRun

    /** The card pane of [modifier] (Modifier.pane of this package), for the compiled Java callers. */
    @Composable
    @JvmStatic
    fun pane(modifier: Modifier, shape: Shape): Modifier = modifier.pane(shape)

    /** A small statistic: the [value] large, its [label] small beneath. */
    @Composable
    @JvmStatic
    fun statTile(label: String, value: String) {
        Column {
            Text(value, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            Text(label, fontSize = 11.sp, color = LocalContentColor.current.copy(alpha = 0.6f))
        }
    }

    /** The before-and-after room's page over the app (lost from the first commit): RoomHost's page for "surface". */
    @Composable
    @JvmStatic
    fun SurfacePage() = app.widget.RoomHost.Page("surface")

    /**
     * The surface room's screen (lost from the first commit; written from ComposableCall's last kind,
     * its restart): the [quest]'s title and description over the [background] brush, a bar in the
     * [accent] brush, and Back running [onBack].
     */
    @JvmStatic
    @Composable
    fun SurfaceScreen(quest: global.tar.greatsage.data.SystemQuest, onBack: () -> Unit, background: androidx.compose.ui.graphics.Brush, accent: androidx.compose.ui.graphics.Brush) {
        Column(modifier = Modifier.fillMaxSize().background(background).padding(24.dp)) {
            Text(quest.title, style = androidx.compose.material3.MaterialTheme.typography.titleLarge)
            androidx.compose.foundation.layout.Box(Modifier.fillMaxWidth().height(4.dp).background(accent))
            Text(quest.description, modifier = Modifier.padding(vertical = 12.dp))
            androidx.compose.material3.TextButton(onClick = onBack) { Text("Back") }
        }
    }
}
