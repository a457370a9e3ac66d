package app.shape

/**
 * A logo shape as `orb_logos/<type>.json` holds it (used by its readers: ShapeMath.parseShape
 * builds it from the file's "n", "p" and "e", ShapeMath.buildFrame, angleMatchedIndices and the
 * thinking logo's drawer read it): [count] points, [points] three floats (x, y, z on the unit
 * sphere's scale) per point, and [shade] one ink share per point.
 */
class ShapePath(
    @JvmField val count: Int,
    @JvmField val points: FloatArray,
    @JvmField val shade: FloatArray,
)
