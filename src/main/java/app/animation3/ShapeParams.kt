package app.animation3

/**
 * A shape parameter read as ShapeMath's frame builders read it, `p.paramOr("rsPow", 0.6)`: hands on
 * to [ShapeMath2.paramOr] (the value under [key], or [fallback] when the map lacks it).
 */
internal fun Map<String, Double>.paramOr(key: String, fallback: Double): Double =
    ShapeMath2.paramOr(this, key, fallback)
