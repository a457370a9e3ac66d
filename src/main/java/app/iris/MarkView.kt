package app.iris

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import kotlin.math.min

/**
 * Used by the mast hold screen, MastHoldKt: the dot grid "mark" the hold screen draws behind its
 * header and inside its slide-to-open track.
 */

/** A pattern MarkView draws on its dot grid, and the lines it writes over it. */
interface Mark {
    /** Whether the dot at [col], [row] of a [columns] x [rows] grid is lit at [progress] (0..1). */
    fun lit(col: Int, row: Int, columns: Int, rows: Int, progress: Double): Boolean

    val lines: List<String> get() = emptyList()
}

/** The slide track: the columns up to the slide's progress are lit. */
object SlideMark : Mark {
    override fun lit(col: Int, row: Int, columns: Int, rows: Int, progress: Double): Boolean =
        col < progress * columns
}

/** The header: its headline and the opening time written over an unlit grid. */
class HeaderMarkHolder(val headline: String, val waitingTime: String) : Mark {
    override fun lit(col: Int, row: Int, columns: Int, rows: Int, progress: Double): Boolean = false

    override val lines: List<String> get() = listOf(headline, waitingTime)
}

/** A [columns] x [rows] grid of dots filling [modifier], lit as [mark] says, with the mark's lines centred on top. */
@Composable
fun MarkView(mark: Mark, modifier: Modifier, columns: Int = 48, progress: Double = 1.0, rows: Int = 14) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            val cellW = size.width / columns
            val cellH = size.height / rows
            val radius = min(cellW, cellH) * 0.3f
            for (row in 0 until rows) {
                for (col in 0 until columns) {
                    val on = mark.lit(col, row, columns, rows, progress)
                    drawCircle(
                        Color.White.copy(alpha = if (on) 0.9f else 0.12f),
                        radius = radius,
                        center = Offset((col + 0.5f) * cellW, (row + 0.5f) * cellH),
                    )
                }
            }
        }
        val lines = mark.lines
        if (lines.isNotEmpty()) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                lines.forEachIndexed { index, line ->
                    Text(line, color = Color.White, fontFamily = FontFamily.Monospace, fontSize = if (index == 0) 28.sp else 14.sp)
                }
            }
        }
    }
}
