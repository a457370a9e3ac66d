package app.scene

import app.code.ui.PixelCanvas
import app.functional.lerpRgb
import kotlin.math.sin

/**
 * "Lighthouse at land's end", one of the diorama's scenes: a dusk sky over the sea, a headland on
 * the right with a white tower, and its lamp's beam sweeping back and forth over the water. Used by
 * DioramaViewKt's scene list in plain shapes.
 */
object LighthouseScene : SceneLayer {
    override fun render(fb: PixelCanvas, time: Double, elapsed: Double, fixedTime: Double?) {
        val w = fb.width
        val h = fb.height
        val horizon = h * 3 / 5
        for (y in 0 until horizon) fb.fillRect(0, y, w, 1, lerpRgb(y.toDouble() / horizon, 0x1B2440, 0xD98A5B))
        for (y in horizon until h) fb.fillRect(0, y, w, 1, lerpRgb((y - horizon).toDouble() / (h - horizon), 0x2B4A6B, 0x0E1A2A))
        // The headland and the tower on it.
        val landX = w * 2 / 3
        fb.fillRect(landX, horizon - 6, w - landX, h - horizon + 6, 0x1E1A16)
        val towerX = landX + (w - landX) / 3
        val towerTop = horizon - 6 - h / 4
        fb.fillRect(towerX, towerTop, 6, horizon - 6 - towerTop, 0xE8E4DA)
        fb.fillRect(towerX, towerTop + (horizon - 6 - towerTop) / 2, 6, 3, 0xB23A32)
        fb.fillRect(towerX - 1, towerTop - 4, 8, 4, 0x2A2A2A)
        // The beam swings across the sea, brightest at the lamp.
        val lampX = towerX + 3.0
        val lampY = towerTop - 2.0
        fb.fillCircle(lampX, lampY, 2.0, 0xFFF2B0)
        val sweep = sin(time * 0.8)
        val reach = w * 0.9
        var s = 0.0
        while (s < 1.0) {
            fb.blendPixel(0.5 * (1.0 - s), (lampX - s * reach).toInt(), (lampY + s * sweep * h / 4).toInt(), 0xFFF2B0)
            s += 1.0 / reach
        }
    }
}
