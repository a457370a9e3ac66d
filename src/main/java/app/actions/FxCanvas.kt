@file:JvmName("FxCanvasKt")

package app.actions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.theme.SageColors
import kotlin.random.Random

/**
 * The overlay effect of a [HapticRequest] (used by RequestContent, the restart that DispatchTask sets as the overlay
 * window's content, and SageOverlay's styles), drawn plainly over the whole screen in the request's colour
 * (colorHex, else the accent) for one pass of durationMs: the ring styles (pulse, rings, ripple, wake, focus,
 * breathe) grow a circle from the centre, the particle styles (particles, confetti, matrix, shatter, aurora) scatter
 * dots that fall, every other style (flash, shake, glitch, scan, typewriter, screenlook, screenread) sweeps a band
 * down the screen; the request's text, when it has one, is written in the middle. The intensity scales the alpha as
 * SageOverlay.performHaptic scales the vibration (subtle 0.5, dramatic 1.6, else 1).
 */
@Composable
fun fxCanvas(request: HapticRequest) {
    val color = request.colorHex?.let { hex -> runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrNull() }
        ?: SageColors.accent
    val strength = when (request.intensity) {
        "subtle" -> 0.5f
        "dramatic" -> 1.6f
        else -> 1f
    }
    val progress = remember(request) { Animatable(0f) }
    LaunchedEffect(request) {
        progress.animateTo(1f, tween(request.durationMs.toInt().coerceAtLeast(1), easing = LinearEasing))
    }
    val seeds = remember(request) { List(40) { Random.nextFloat() to Random.nextFloat() } }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            val t = progress.value
            val alpha = ((1f - t) * 0.6f * strength).coerceIn(0f, 1f)
            when (request.animation) {
                "pulse", "rings", "ripple", "wake", "focus", "breathe" ->
                    drawCircle(
                        color.copy(alpha = alpha),
                        radius = size.maxDimension * t,
                        center = center,
                        style = Stroke(width = 12f * strength),
                    )
                "particles", "confetti", "matrix", "shatter", "aurora" ->
                    for ((x, y) in seeds) {
                        drawCircle(
                            color.copy(alpha = alpha),
                            radius = 8f * strength,
                            center = Offset(x * size.width, ((y + t) % 1f) * size.height),
                        )
                    }
                else ->
                    drawRect(
                        color.copy(alpha = alpha),
                        topLeft = Offset(0f, t * size.height - size.height / 8f),
                        size = androidx.compose.ui.geometry.Size(size.width, size.height / 4f),
                    )
            }
        }
        request.text?.let { Text(it, color = color, fontSize = 22.sp) }
    }
}
