package global.tar.greatsage.ui.components

/**
 * The tuning of one ThinkingOrb geometry (read by its draw function as `o`). Each preset names the
 * fields of its own geometry; the rest keep these defaults, which are the dot-orb family's own
 * (the shape builders' defaults: radius scale power 0.6, ink 0.62 far with a 0.54 span, radius floor
 * 0.3).
 *
 * Orbit cloud: orbitN planes, ghostN ghost dots of radius ghostR and alpha ghostA per plane,
 * particles fast dots of radius partR + partRDepth * depth. Globe and cube: latRings rings of up to
 * lonDensity dots, radius rBase + rDepth * depth (+ rBoost in the sweep, scanMul its speed, dimBase
 * the alpha away from it); moveCount twists, rActive added to the turning slab's dots. Wave: rings.
 * Ribbon: lanes * bandMul lanes of segs dots, spin its turn, wobMul its wobble. Morph: rDot dot
 * size, iconD icon size, spread the dot spacing. rMin is the painter's radius floor, rsPow the power
 * of the size scale, inkFar/inkSpan the tone of a far dot and its change toward the front.
 */
data class Opts(
    val orbitN: Int = 12,
    val ghostN: Int = 40,
    val ghostR: Float = 0.9f,
    val ghostA: Float = 0.5f,
    val particles: Int = 3,
    val partR: Float = 1.2f,
    val partRDepth: Float = 1.6f,
    val latRings: Int = 17,
    val lonDensity: Int = 44,
    val rBase: Float = 0.6f,
    val rDepth: Float = 1.7f,
    val scanMul: Float = 1.0f,
    val rBoost: Float = 1.0f,
    val dimBase: Float = 0.45f,
    val moveCount: Int = 14,
    val rActive: Float = 0.3f,
    val rings: Int = 15,
    val lanes: Int = 5,
    val segs: Int = 88,
    val spin: Float = 0f,
    val bandMul: Float = 1.0f,
    val wobMul: Float = 1.0f,
    val rDot: Float = 0.021f,
    val iconD: Float = 1.0f,
    val rMin: Float = 0.3f,
    val spread: Float = 0.25f,
    val inkFar: Float = 0.62f,
    val inkSpan: Float = 0.54f,
    val rsPow: Float = 0.6f,
)

/** Which preset set an orb uses: Inline at 32dp or less, Chat above. */
enum class OrbPreset { Chat, Inline }

/** One twist of the cube orb: the slab [lo, hi) along [axis] (0 x, 1 y, 2 z) turns by [ang] radians. */
class Move(val axis: Int, val lo: Float, val hi: Float, val ang: Float)

/**
 * The dot pool of one orb, refilled every frame without allocating: position ([x], [y], depth
 * [z]), radius [r], grey tone [w] and alpha [a] of each of the [n] dots added since [reset]; [idx]
 * is the painting order that [sortByDepth] puts back to front.
 */
class DotBuf(capacity: Int) {
    val x = FloatArray(capacity)
    val y = FloatArray(capacity)
    val z = FloatArray(capacity)
    val r = FloatArray(capacity)
    val w = FloatArray(capacity)
    val a = FloatArray(capacity)
    val idx = IntArray(capacity)
    var n = 0
        private set

    fun reset() {
        n = 0
    }

    /** Adds one dot; a full pool drops it. Alpha defaults to opaque. */
    fun add(x: Float, y: Float, z: Float, r: Float, w: Float, a: Float = 1f) {
        if (n >= this.x.size) return
        this.x[n] = x
        this.y[n] = y
        this.z[n] = z
        this.r[n] = r
        this.w[n] = w
        this.a[n] = a
        idx[n] = n
        n++
    }

    /** Orders [idx] by depth, farthest (smallest z) first; insertion sort, stable and allocation-free. */
    fun sortByDepth() {
        for (i in 1 until n) {
            val k = idx[i]
            val kz = z[k]
            var j = i - 1
            while (j >= 0 && z[idx[j]] > kz) {
                idx[j + 1] = idx[j]
                j--
            }
            idx[j + 1] = k
        }
    }
}
