package app.ui.screens3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.code.ui.PixelCanvas
import app.scene.SceneLayer
import kotlin.math.sin

/*
 * The scene and the padding of the Bible study page. Lost from the first commit; written from their
 * caller (BibleStudyScreen: one frame per topic, the current topic highlighted, still until the
 * verse of the day has loaded; the page content laid out inside the scaffold's padding).
 */

/**
 * Ribbons hanging side by side, one per topic ([frameCount]); the ribbon at [selectedIndex] (-1 for
 * none) is lit. While [enabled] the ribbons sway; otherwise they hang still.
 */
class RibbonScene : SceneLayer {
    var enabled: Boolean = false
    var frameCount: Int = 0
    var selectedIndex: Int = -1

    override fun render(fb: PixelCanvas, time: Double, elapsed: Double, fixedTime: Double?) {
        val w = fb.width
        val h = fb.height
        // Dusk behind the ribbons, deeper toward the top.
        for (y in 0 until h) {
            val k = y * 40 / maxOf(1, h)
            row(fb, 0, y, w, (0xFF shl 24) or ((20 + k) shl 16) or ((16 + k / 2) shl 8) or (34 + k))
        }
        val n = frameCount
        if (n <= 0) return
        val t = if (enabled) (fixedTime ?: time) else 0.0
        val slot = w / n
        val ribbon = maxOf(2, slot / 3)
        for (i in 0 until n) {
            val lit = i == selectedIndex
            val color = if (lit) 0xFFF2D48A.toInt() else 0xFF6E6A8C.toInt()
            val baseX = i * slot + (slot - ribbon) / 2
            // Each row of the ribbon is shifted by a slow wave that grows toward the free end.
            for (y in 0 until h) {
                val sway = sin(t * 0.9 + i * 0.7 + y * 0.035) * (y.toDouble() / h) * slot * 0.18
                row(fb, baseX + sway.toInt(), y, ribbon, color)
            }
        }
    }

    /** [length] pixels of one row from x (pixels off the canvas are skipped). */
    private fun row(fb: PixelCanvas, x: Int, y: Int, length: Int, color: Int) {
        for (i in x until x + length) fb.setPixel(i, y, color)
    }
}

/** The page laid out inside a transparent scaffold's padding (the system bars' insets). */
@Composable
fun ScaffoldPadding(content: @Composable (PaddingValues) -> Unit) {
    Scaffold(containerColor = Color.Transparent) { pad -> content(pad) }
}
