package wakescene

import kotlin.math.sin

/**
 * The wake scene: a 40 x 30 pixel picture (sky in the mood's colours, a hill, the fox sitting on it)
 * painted into [pixels], row by row. KitsuneWakeActivity sizes its bitmap by [width] and
 * [height], motion.SceneLoop paints it.
 */
class Stage {
    val width: Int = 40
    val height: Int = 30
    val pixels: IntArray = IntArray(width * height)

    /**
     * Paints one frame at [time] seconds: [hop] (0..1) lifts the fox after a tap, [stars] are the
     * (x, y) pairs that twinkle in the sky.
     */
    fun render(time: Double, mood: SceneMood, hop: Float, stars: IntArray) {
        for (y in 0 until height) {
            val color = blend(mood.skyTop, mood.skyBottom, y / (height - 1f))
            pixels.fill(color, y * width, (y + 1) * width)
        }
        var i = 0
        while (i + 1 < stars.size) {
            val glow = 0.5f + 0.5f * sin(time * 2.0 + i).toFloat()
            set(stars[i], stars[i + 1], blend(mood.skyTop, 0xFFFFFFFF.toInt(), glow))
            i += 2
        }
        // The hill: the bottom rows, a little higher in the middle.
        for (x in 0 until width) {
            val top = height - 6 + (((x - width / 2) * (x - width / 2)) / 80)
            for (y in top.coerceAtMost(height) until height) set(x, y, HILL)
        }
        // The fox: body, head, two ears and a white-tipped tail, lifted by the hop.
        val lift = (hop * 4).toInt()
        val baseY = height - 8 - lift
        fill(17, baseY, 6, 3, FOX)
        fill(21, baseY - 3, 3, 3, FOX)
        set(21, baseY - 4, FOX)
        set(23, baseY - 4, FOX)
        set(22, baseY - 2, EYE)
        fill(14, baseY + 1, 3, 1, FOX)
        set(13, baseY, TAIL_TIP)
    }

    private fun fill(x: Int, y: Int, w: Int, h: Int, color: Int) {
        for (dy in 0 until h) for (dx in 0 until w) set(x + dx, y + dy, color)
    }

    private fun set(x: Int, y: Int, color: Int) {
        if (x in 0 until width && y in 0 until height) pixels[y * width + x] = color
    }

    private fun blend(from: Int, to: Int, t: Float): Int {
        fun ch(shift: Int): Int {
            val a = (from shr shift) and 0xFF
            val b = (to shr shift) and 0xFF
            return (a + ((b - a) * t.coerceIn(0f, 1f))).toInt() and 0xFF
        }
        return (0xFF shl 24) or (ch(16) shl 16) or (ch(8) shl 8) or ch(0)
    }

    private companion object {
        const val HILL = 0xFF1E2A3A.toInt()
        const val FOX = 0xFFE07A2E.toInt()
        const val EYE = 0xFF17171C.toInt()
        const val TAIL_TIP = 0xFFFFFFFF.toInt()
    }
}
