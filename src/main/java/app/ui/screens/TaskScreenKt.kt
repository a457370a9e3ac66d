@file:Suppress("unused")

package app.ui.screens

import android.content.res.Configuration
import app.code.ui.PixelCanvas
import app.scene.PixelScene
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.chrono.ChronoZonedDateTime
import java.time.format.DateTimeParseException
import kotlin.math.floor

/**
 * Helpers of the task screen and the scenes drawn beside it: deadlines, the arrow icon, and
 * lattice value noise.
 */
object TaskScreenKt {

    /**
     * A task's (or shopping item's) priority string as its sort rank, the order the dashboard's
     * today board sorts tasks in: "high" 0, "medium" 1, any other priority (or none) 2.
     */
    @JvmStatic
    fun priorityFromString(priority: String?): Int = when (priority) {
        "high" -> 0
        "medium" -> 1
        else -> 2
    }

    /** A scene's flat ground shadow: the ellipse of half-axes [rx], [ry] around ([cx], [cy]) darkened by [alpha] (PixelScene.fillCircle). */
    @JvmStatic
    fun fillCircle(fb: PixelCanvas, cx: Double, cy: Double, rx: Double, ry: Double, alpha: Double) =
        PixelScene.fillCircle(fb, cx, cy, rx, ry, alpha)

    @JvmStatic
    fun drawShadow(fb: PixelCanvas, cx: Double, cy: Double, rx: Double, ry: Double, alpha: Double) =
        PixelScene.fillCircle(fb, cx, cy, rx, ry, alpha)

    /** A ring of [radius] around ([cx], [cy]), [thickness] wide, blended toward [color] by [alpha] (render.DrawUtils.drawRing). */
    @JvmStatic
    fun drawRing(cx: Double, cy: Double, radius: Double, alpha: Double, thickness: Double, color: Int, fb: PixelCanvas) =
        render.DrawUtils.drawRing(cx, cy, radius, alpha, thickness, color, fb)

    /** A scene's soft elliptical glow of [color] (PixelScene.drawGlow). */
    @JvmStatic
    fun drawGlow(cx: Double, cy: Double, rx: Double, ry: Double, strength: Double, color: Int, fb: PixelCanvas) =
        PixelScene.drawGlow(cx, cy, rx, ry, strength, color, fb)

    @JvmStatic
    fun drawGlowEllipse(cx: Double, cy: Double, rx: Double, ry: Double, strength: Double, color: Int, fb: PixelCanvas) =
        PixelScene.drawGlow(cx, cy, rx, ry, strength, color, fb)

    /** The deadline as a zoned date-time, or null when it is absent or not ISO-8601. */
    @JvmStatic
    fun parseZonedDateTime(text: String?): ChronoZonedDateTime<*>? {
        if (text.isNullOrBlank()) return null
        return try {
            ZonedDateTime.parse(text)
        } catch (e: DateTimeParseException) {
            null
        }
    }

    /** A picked deadline day in the ISO form the task API stores (yyyy-MM-dd). */
    @JvmStatic fun formatDeadline(date: LocalDate): String = date.toString()

    @JvmStatic fun getKeyboardArrowDown(): ImageVector = Icons.Filled.KeyboardArrowDown

    /**
     * The placeholder of an empty task or shopping list: the drawable [iconRes] over the [title] and
     * the [hint] of what to tap or say, centred. The compiled list items call it with their composer
     * after the icon (EmptyState(iconRes, changed, composer, title, hint)).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun EmptyState(iconRes: Int, changed: Int, composer: Composer, title: String, hint: String) {
        (emptyStateBody as (Int, String, String, Composer, Int) -> Unit)(iconRes, title, hint, composer, changed)
    }

    private val emptyStateBody: @Composable (Int, String, String) -> Unit = { iconRes, title, hint ->
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 40.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val ink = LocalContentColor.current
            Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(40.dp), tint = ink.copy(alpha = 0.5f))
            Text(title, style = MaterialTheme.typography.titleMedium, color = ink)
            Text(hint, style = MaterialTheme.typography.bodySmall, color = ink.copy(alpha = 0.6f), textAlign = TextAlign.Center)
        }
    }

    /**
     * Whether the system is in dark mode, read from the composition's configuration as
     * isSystemInDarkTheme does (the compiled theme root calls it with its composer).
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun isDarkTheme(composer: Composer): Boolean =
        (composer.consume(LocalConfiguration).uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /** Integer hash of a lattice point mapped to [0, 1). */
    private fun lattice(x: Int, y: Int, seed: Int): Double {
        var v = (x * 73856093) xor (y * 19349663) xor (seed * 83492791)
        v = (v xor -0x61c88647) * -2048144789
        v = (v xor (v ushr 13)) * -1028477387
        return ((v xor (v ushr 16)).toLong() and 0xffffffffL) / 4.294967296E9
    }

    /** Smoothly interpolated lattice noise in [0, 1) at ([x], [y]) for [seed]. */
    @JvmStatic
    fun valueNoise(x: Double, y: Double, seed: Int): Double {
        val x0 = floor(x).toInt()
        val y0 = floor(y).toInt()
        val fx = x - x0
        val fy = y - y0
        val sx = fx * fx * (3 - 2 * fx)
        val sy = fy * fy * (3 - 2 * fy)
        val top = lattice(x0, y0, seed) + (lattice(x0 + 1, y0, seed) - lattice(x0, y0, seed)) * sx
        val bottom = lattice(x0, y0 + 1, seed) + (lattice(x0 + 1, y0 + 1, seed) - lattice(x0, y0 + 1, seed)) * sx
        return top + (bottom - top) * sy
    }

    /** [octaves] of value noise, each twice the frequency and half the weight, normalised to [0, 1). */
    @JvmStatic
    fun fractalNoise(x: Double, y: Double, octaves: Int): Double {
        var sum = 0.0
        var weight = 1.0
        var total = 0.0
        var frequency = 1.0
        for (octave in 0 until octaves) {
            sum += valueNoise(x * frequency, y * frequency, octave) * weight
            total += weight
            weight *= 0.5
            frequency *= 2.0
        }
        return if (total == 0.0) 0.0 else sum / total
    }
}
