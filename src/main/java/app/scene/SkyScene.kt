package app.scene

import app.code.ui.PixelCanvas
import kotlin.math.sin

/**
 * The voice screen's sky: a gradient whose colours follow the conversation's [mode] (0 idle,
 * 1 listening, 2 thinking, 3 speaking, 4 error or echo) and a glow at its heart that swells with
 * [level] (0..1: the microphone while listening, the reply's beat while speaking). Lost from the
 * first commit; written from its caller (VoiceComposables2 sets mode and level on each composition).
 */
class SkyScene : SceneLayer {
    @JvmField var mode: Int = 0
    @JvmField var level: Double = 0.0

    override fun render(fb: PixelCanvas, time: Double, elapsed: Double, fixedTime: Double?) {
        val w = fb.width
        val h = fb.height
        val (top, bottom, glow) = when (mode) {
            1 -> Triple(0xFF0E2A4A.toInt(), 0xFF2F6FA8.toInt(), 0xFF9FE3FF.toInt())
            2 -> Triple(0xFF1E1740.toInt(), 0xFF4B3A86.toInt(), 0xFFCDB8FF.toInt())
            3 -> Triple(0xFF2A1838.toInt(), 0xFFB0566A.toInt(), 0xFFFFD29A.toInt())
            4 -> Triple(0xFF2A0E10.toInt(), 0xFF7A2A2A.toInt(), 0xFFFF8A7A.toInt())
            else -> Triple(0xFF0B1224.toInt(), 0xFF24365C.toInt(), 0xFFE8EEFF.toInt())
        }
        for (y in 0 until h) {
            val color = mix(top, bottom, y.toDouble() / maxOf(1, h - 1))
            for (x in 0 until w) fb.setPixel(x, y, color)
        }
        // A slow breath keeps the glow alive when the level is still.
        val breath = 0.06 * sin((fixedTime ?: time) * 1.3)
        val radius = minOf(w, h) * (0.12 + 0.18 * level.coerceIn(0.0, 1.0) + breath)
        fb.drawSoftCircle(w / 2.0, h * 0.42, radius, 0.85, glow)
    }

    private fun mix(a: Int, b: Int, t: Double): Int {
        fun ch(c: Int, shift: Int) = (c shr shift) and 0xFF
        fun lerp(shift: Int) = (ch(a, shift) + (ch(b, shift) - ch(a, shift)) * t).toInt() and 0xFF
        return (0xFF shl 24) or (lerp(16) shl 16) or (lerp(8) shl 8) or lerp(0)
    }
}
