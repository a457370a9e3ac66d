package global.tar.greatsage.ui.screens.library

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

private val Ink = Color(0xFF141814)
private val Moss = Color(0xFF1F7A4D)

/**
 * 停留进度环：底环固定 Ink 12%，弧按 frac 从顶部顺时针绘制；
 * qualified 时弧改用 Moss，并加淡 Moss 圆形底色。
 */
@Composable
private fun DwellRing(frac: Float, qualified: Boolean) {
    // Keyed on frac and qualified, so the same draw lambda is reused until either one changes.
    val draw: DrawScope.() -> Unit = remember(frac, qualified) {
        {
            drawCircle(
                color = Ink.copy(alpha = 0.12f),
                style = Stroke(width = 3f),
            )
            // Angle -90 starts the arc at twelve o'clock, so frac 0.25 sweeps 90 degrees and ends
            // at three o'clock.
            drawArc(
                color = if (qualified) Moss else Ink,
                startAngle = -90f,
                sweepAngle = frac * 360f,
                useCenter = false,
                style = Stroke(width = 3.2f),
            )
        }
    }
    Box(
        modifier = Modifier
            .size(22.dp)
            .drawBehind(draw)
            .then(
                if (qualified) Modifier.background(Moss.copy(alpha = 0.15f), CircleShape)
                else Modifier,
            ),
    )
}

/** 把正文拆成阅读块：正常以空行为段；含 bullet（"- " / "* "）行的段按行拆。
 *  空白正文 → 空列表。 */
private fun splitReadBlocks(body: String): List<String> {
    val out = mutableListOf<String>()
    // Only two or more bare newlines split segments, so a line holding just spaces does not start
    // a new segment.
    for (seg in body.split(Regex("\n{2,}"))) {
        val lines = seg.split('\n').map { it.trim() }.filter { it.isNotEmpty() }
        // A single bullet line makes every non-empty trimmed line of the segment its own block.
        if (lines.any { it.startsWith("- ") || it.startsWith("* ") }) {
            out += lines
        } else if (seg.isNotBlank()) {
            out += seg.trim()
        }
    }
    return out
}
