@file:JvmName("VeilScrim")
package app.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import compose.canvas.Color2

/**
 * The veil, callable from Kotlin: a full-screen scrim whose alpha is 0.42 * [scrimAlpha] + 0.26,
 * clamped to 0..0.85 (as app.chart.VeilKt.Veil, the compiled form, and its applyVeil), closed by a tap
 * when [onDismiss] is given, with [content] in a Box aligned top-start. Used by its
 * Kotlin callers (ManualWorkoutScreenKt) after the compiled form.
 */
@Composable
fun Veil(
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null,
    scrimAlpha: Float,
    content: @Composable BoxScope.() -> Unit,
) {
    val alpha = (0.42f * scrimAlpha + 0.26f).coerceIn(0f, 0.85f)
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(Color2.BASE).copy(alpha = alpha))
            .pointerInput(onDismiss) { detectTapGestures { onDismiss?.invoke() } },
        contentAlignment = Alignment.TopStart,
        content = content,
    )
}

/**
 * The veil's scrim as a modifier (app.chart.VeilKt.applyVeil in compiled form): a background of the base colour
 * at alpha 0.42 * [amount] + 0.26, clamped to 0..0.85, the same alpha as [Veil].
 */
fun Modifier.veil(amount: Float): Modifier =
    background(Color(Color2.BASE).copy(alpha = (0.42f * amount + 0.26f).coerceIn(0f, 0.85f)))
