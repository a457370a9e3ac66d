package app.scene3d

import app.code.ui.PixelCanvas
import app.scene.SceneLayer
import kotlin.math.cos
import kotlin.math.sin

/**
 * The contacts screen's scene: every contact is a light on a slowly turning ring, seen at a tilt,
 * one ring per relationship slot ([groups]: 0-4 the relationships, 5 "other"); a recent contact
 * ([recents]) glows larger. ContactsScreenKt sets groups and recents on each recomposition
 * and hosts it as a SceneLayer.
 */
class ContactScene3D : SceneLayer {
    var groups: List<Int> = emptyList()
    var recents: List<Boolean> = emptyList()

    override fun render(fb: PixelCanvas, time: Double, elapsed: Double, fixedTime: Double?) {
        val w = fb.width
        val h = fb.height
        // Night sky, darker at the top.
        for (y in 0 until h) {
            val shade = 10 + 24 * y / maxOf(1, h)
            for (x in 0 until w) fb.setPixel(x, y, (0xFF shl 24) or (shade shl 16) or ((shade + 4) shl 8) or (shade + 18))
        }
        val cx = w / 2.0
        val cy = h * 0.45
        val t = fixedTime ?: time
        groups.forEachIndexed { i, slot ->
            val ring = 0.16 + slot * 0.06
            val angle = t * 0.2 + i * 2.399963
            val x = cx + cos(angle) * ring * w
            // The ring is tilted away from the viewer: its depth flattens y and dims the back half.
            val depth = sin(angle)
            val y = cy + depth * ring * w * 0.3
            val recent = recents.getOrElse(i) { false }
            val strength = 0.45 + 0.35 * (depth + 1) / 2
            fb.drawSoftCircle(x, y, if (recent) 5.0 else 3.0, if (recent) strength + 0.2 else strength, SLOT_COLORS[slot.coerceIn(0, 5)])
        }
    }

    private companion object {
        /** family, friend, partner, client, colleague, other. */
        val SLOT_COLORS = intArrayOf(0xFFFFB648.toInt(), 0xFF7CE0A2.toInt(), 0xFFFF8A6B.toInt(), 0xFF6FD3FF.toInt(), 0xFFB59CFF.toInt(), 0xFFD0D4DC.toInt())
    }
}
