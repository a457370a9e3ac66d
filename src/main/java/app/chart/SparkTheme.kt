/*
 * Builds a fixed palette InkSet from the packed values of white, 72% white and 60% black, and
 * declares glow and trail composition locals whose defaults come from StateInitializer(2) and
 * StateInitializer(3).
 */
package app.chart

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

object SparkTheme {
    val palette: InkSet

    init {
        val white = Color.White
        val black = Color.Black
        // Color.value is the packed ULong, and toLong keeps its bits unchanged as the raw long
        // that InkSet takes.
        palette = InkSet(white.value.toLong(), white.copy(alpha = 0.72f).value.toLong(), black.copy(alpha = 0.6f).value.toLong())
        white.copy(alpha = 0.72f)
        black.copy(alpha = 0.55f)
        Color(0xFF0F1013)
        Color(0xFF0F1013).copy(alpha = 0.7f)
        white.copy(alpha = 0.55f)
    }

    val LocalSparkGlow = compositionLocalOf(defaultFactory = StateInitializer(2))
    val LocalSparkTrail = compositionLocalOf(defaultFactory = StateInitializer(3))
}
