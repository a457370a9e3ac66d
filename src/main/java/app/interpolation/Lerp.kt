package app.interpolation

/**
 * Linear interpolation in the inlined form the compiled icon painters call (LivingIconPainter's rising dot):
 * mix(t, start, t, stop) is (1 - t) * start + t * stop, the fraction passed once per end.
 */
object Lerp {
    @JvmStatic
    fun mix(startFraction: Double, start: Double, stopFraction: Double, stop: Double): Double =
        (1 - startFraction) * start + stopFraction * stop

    /** origin + index * size * fraction: row [index] of a glyph's evenly spaced rows (MotifPainter's ledger lines, 0.28 of the radius apart around the centre). */
    @JvmStatic
    fun step(index: Int, size: Float, fraction: Float, origin: Float): Float = origin + index * size * fraction
}
