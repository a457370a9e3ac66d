package app.atlas

/**
 * How an Atlas series is drawn. The chart-type glyph dispatches on the ordinal: 0 a plain line,
 * 1 the line with dotted fill below, 2 candles, 3 bars; keep the order.
 */
enum class ChartType {
    Line,
    Area,
    Candles,
    Bars,
}
