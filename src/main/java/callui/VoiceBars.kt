package callui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.sin

/**
 * [count] vertical bars in a [widthDp] x [heightDp] box whose heights follow [level] (0..1). The
 * level is read while drawing, so a changing level redraws the bars without recomposing. The
 * middle bars reach highest; at level 0 every bar keeps a small stub.
 */
@Composable
fun VoiceBars(level: () -> Float, color: Color, count: Int, widthDp: Int, heightDp: Int) {
    Canvas(Modifier.size(widthDp.dp, heightDp.dp)) {
        if (count <= 0) return@Canvas
        val l = level().coerceIn(0f, 1f)
        val slot = size.width / count
        val barWidth = slot * 0.55f
        for (i in 0 until count) {
            // Bell-shaped profile across the bars: the centre bar gets the full level.
            val weight = sin(PI * (i + 0.5) / count).toFloat()
            val h = size.height * (0.15f + 0.85f * l * weight)
            val x = i * slot + (slot - barWidth) / 2f
            drawRoundRect(
                color,
                topLeft = Offset(x, (size.height - h) / 2f),
                size = Size(barWidth, h),
                cornerRadius = CornerRadius(barWidth / 2f, barWidth / 2f),
            )
        }
    }
}
