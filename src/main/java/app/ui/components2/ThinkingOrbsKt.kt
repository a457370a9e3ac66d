@file:Suppress("unused")

package app.ui.components2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap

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

    /** A section heading: [title] over a quieter [subtitle]. */
    @Composable
    @JvmStatic
    fun sectionHead(title: String, subtitle: String) {
        Column {
            Text(title, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Text(subtitle, fontSize = 12.sp, color = LocalContentColor.current.copy(alpha = 0.6f))
        }
    }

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

    /** A round icon button, lost from the first commit and written from its compiled caller: the icon tinted full while [active], dimmed otherwise; a tap runs [onClick]. */
    @Composable
    @JvmStatic
    fun circleButton(icon: androidx.compose.ui.graphics.vector.ImageVector, active: Boolean, onClick: () -> Unit) {
        val ink = LocalContentColor.current
        androidx.compose.material3.IconButton(onClick = onClick) {
            androidx.compose.material3.Icon(icon, contentDescription = null, tint = if (active) ink else ink.copy(alpha = 0.5f))
        }
    }

    /**
     * One app's line of the focus screen's usage list, lost from the first commit and written from its
     * compiled callers: the app's name and minutes over a bar [ratio] of the full width in [color], a
     * divider under every line but the last ([divider]); a tap runs [onClick].
     */
    @Composable
    @JvmStatic
    fun drawAppLine(app: app.dashboard.FocusAppRow, ratio: Float, color: Long, divider: Boolean, onClick: () -> Unit) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
            Row(Modifier.fillMaxWidth()) {
                Text(app.appLabel.ifBlank { app.packageName.substringAfterLast('.') }, Modifier.weight(1f), fontSize = 14.sp)
                Text("${app.minutes} min", fontSize = 12.sp, color = LocalContentColor.current.copy(alpha = 0.7f))
            }
            Box(Modifier.padding(top = 4.dp).fillMaxWidth(ratio.coerceIn(0f, 1f)).height(4.dp)
                .background(androidx.compose.ui.graphics.Color(color.toULong()), RoundedCornerShape(2.dp)))
            if (divider) HorizontalDivider(Modifier.padding(top = 8.dp))
        }
    }

    /**
     * An app's daily cap gauge, lost from the first commit and written from its compiled callers: the
     * app's icon and name, its minutes against the cap [limitMin] (no cap when 0) as text and a bar,
     * and a pending change of the cap when there is one.
     */
    @Composable
    @JvmStatic
    fun showCapGauge(label: String, packageName: String, icon: android.graphics.drawable.Drawable?, limitMin: Int, minutes: Int, pendingMin: Int?) {
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Image(icon.toBitmap().asImageBitmap(), contentDescription = packageName, modifier = Modifier.size(24.dp))
                }
                Text(label, Modifier.weight(1f).padding(start = 8.dp), fontSize = 14.sp)
                Text(if (limitMin > 0) "$minutes / $limitMin min" else "$minutes min", fontSize = 12.sp)
            }
            if (limitMin > 0) {
                LinearProgressIndicator(progress = { (minutes.toFloat() / limitMin).coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
            }
            if (pendingMin != null) {
                Text("Cap changes to $pendingMin min", fontSize = 11.sp, color = LocalContentColor.current.copy(alpha = 0.7f))
            }
        }
    }
}
