package app.scene

import app.code.ui.PixelCanvas
import app.functional.lerpRgb
import kotlin.math.sin

/**
 * The diorama's scenes built by kind. Kind 4 is "The lantern river", the only kind its caller
 * (DioramaViewKt's scene list) builds: a night sky over a dark river between two banks, paper
 * lanterns drifting downstream and bobbing, each with its reflection. Used by its caller in plain
 * shapes.
 */
class SceneRenderers(@JvmField val kind: Int) : SceneLayer {
    override fun render(fb: PixelCanvas, time: Double, elapsed: Double, fixedTime: Double?) {
        val w = fb.width
        val h = fb.height
        val bankTop = h / 2
        for (y in 0 until bankTop) fb.fillRect(0, y, w, 1, lerpRgb(y.toDouble() / bankTop, 0x070A18, 0x1A1E3A))
        fb.fillRect(0, bankTop, w, h / 10, 0x101410)
        val riverTop = bankTop + h / 10
        val riverBottom = h - h / 8
        for (y in riverTop until riverBottom) fb.fillRect(0, y, w, 1, lerpRgb((y - riverTop).toDouble() / (riverBottom - riverTop), 0x0F1A2E, 0x091222))
        fb.fillRect(0, riverBottom, w, h - riverBottom, 0x0C100C)
        // Lanterns drift left to right at their own pace and bob on the water.
        val count = 7
        for (i in 0 until count) {
            val speed = 6.0 + i * 1.7
            val x = ((time * speed + i * w / count.toDouble()) % (w + 10)) - 5
            val lane = riverTop + (riverBottom - riverTop) * (i + 0.5) / count
            val y = lane + sin(time * 1.3 + i) * 1.5
            fb.fillRect(x.toInt() - 1, y.toInt() - 3, 3, 3, 0xFFB347)
            fb.drawSoftCircle(x, y - 2, 4.0, 0.35, 0xFFB347)
            fb.blendPixel(0.35, x.toInt(), (y + 2).toInt(), 0xFFB347)
        }
    }
}
