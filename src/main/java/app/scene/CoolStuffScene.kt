package app.scene

import app.code.ui.PixelCanvas
import app.functional.lerpRgb

/** One wished-for thing in the room: its price tier (1 to 3), accent, whether it is owned, its icon. */
data class ItemCell(val tier: Int, val accent: Int, val owned: Boolean, val icon: Int)

/**
 * The wish list's room: a wall and a floor whose light grows with the MRR, and the things standing
 * on it in price order, one plinth each, tall by tier, the owned ones lit and the rest dimmed.
 * A thing seen within the last second and a half after lastSeen glows. Lost from the first commit;
 * written from its caller (the cool stuff screen) and its plates (plinth and icon drawn the same way).
 */
class CoolStuffScene : SceneLayer {
    @JvmField var things: List<ItemCell> = emptyList()
    @JvmField var lastSeen: Double = -99.0
    @JvmField var mrr: Double = 0.0

    override fun render(fb: PixelCanvas, time: Double, elapsed: Double, fixedTime: Double?) {
        val w = fb.width
        val h = fb.height
        val horizon = h * 2 / 3
        // The room brightens as the MRR climbs toward the top floor's opening (50k).
        val light = (mrr / 50_000.0).coerceIn(0.0, 1.0)
        fb.fillRect(0, 0, w, horizon, lerpRgb(0.35 * light, 0x161A22, 0x2A3140))
        fb.fillRect(0, horizon, w, h - horizon, lerpRgb(0.35 * light, 0x0B0D12, 0x1C2230))
        if (things.isEmpty()) return
        val slot = w / (things.size + 1)
        val glow = time - lastSeen in 0.0..1.5
        things.forEachIndexed { i, t ->
            val x = slot * (i + 1)
            val base = horizon + 6
            val accent = if (t.owned) t.accent else lerpRgb(0.55, t.accent, 0x0B0D12)
            val plinthH = 2 + 2 * t.tier
            fb.fillRect(x - 6, base, 12, plinthH, lerpRgb(0.45, accent, 0))
            fb.fillRect(x - 6, base, 12, 1, lerpRgb(0.6, accent, 0xFFFFFF))
            drawIcon(fb, t.icon, x, base, if (glow) lerpRgb(0.4, accent, 0xFFFFFF) else accent, time)
        }
    }

    companion object {
        private val KEYWORDS = listOf(
            listOf("car", "bike", "scooter", "drive"),
            listOf("watch", "ring", "jewel", "chain"),
            listOf("phone", "laptop", "computer", "camera", "console", "tech"),
            listOf("house", "home", "land", "apartment", "furniture"),
            listOf("trip", "travel", "flight", "holiday"),
        )

        /** The icon key of a thing from its category and name: 1 ride, 2 jewel, 3 tech, 4 home, 5 travel, 0 anything else. */
        @JvmStatic
        fun categorize(text: String): Int {
            val t = text.lowercase()
            val i = KEYWORDS.indexOfFirst { words -> words.any { it in t } }
            return i + 1
        }

        /** The floor a price belongs to: 1 under $1k, 2 from $1k to $3k, 3 from $3k up. */
        @JvmStatic
        fun priceTier(price: Double): Int = when {
            price < 1_000.0 -> 1
            price < 3_000.0 -> 2
            else -> 3
        }

        /** Draws icon [icon] standing on (x, y), one plain solid shape per key, bobbing gently with time. */
        @JvmStatic
        fun drawIcon(canvas: PixelCanvas, icon: Int, x: Int, y: Int, color: Int, time: Double) {
            val bob = (Math.sin(time * 2.0) * 1.0).toInt()
            val top = y - 10 + bob
            when (icon) {
                1 -> { canvas.fillRect(x - 7, top + 4, 14, 4, color); canvas.fillCircle(x - 4.0, top + 9.0, 2.0, color); canvas.fillCircle(x + 4.0, top + 9.0, 2.0, color) }
                2 -> canvas.fillCircle(x.toDouble(), top + 5.0, 4.0, color)
                3 -> canvas.fillRect(x - 6, top + 1, 12, 8, color)
                4 -> { canvas.fillRect(x - 5, top + 4, 10, 6, color); for (r in 0..3) canvas.fillRect(x - 1 - r, top + r, 2 + 2 * r, 1, color) }
                5 -> { canvas.fillRect(x - 6, top + 4, 12, 2, color); canvas.fillRect(x - 1, top, 2, 10, color) }
                else -> canvas.fillRect(x - 4, top + 2, 8, 8, color)
            }
        }
    }
}
