package app.functional

/**
 * The colour a fraction t of the way from 0xRRGGBB colour [from] to [to], channel by channel (t 0
 * gives from, 1 gives to). Used by the wish list's pixel plates.
 */
fun lerpRgb(t: Double, from: Int, to: Int): Int {
    fun mix(shift: Int): Int {
        val a = (from shr shift) and 0xFF
        val b = (to shr shift) and 0xFF
        return (a + (b - a) * t).toInt().coerceIn(0, 255) shl shift
    }
    return mix(16) or mix(8) or mix(0)
}
