// Stands in for androidx.compose.ui.graphics.LinearGradient's constructor (R8 name G0.I_2) in the form the
// compiled callers build it: colours, colour stops (null: evenly spread), start and end as packed Offset longs,
// tile mode as its int (0 Clamp, 1 Repeated, 2 Mirror, 3 Decal). Hands on to Brush.linearGradient.
@file:JvmName("LinearGradients")

package compat.compose

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

fun linearGradient(colors: List<Color>, stops: List<Float>?, start: Long, end: Long, tileMode: Int): Brush {
    val mode = when (tileMode) {
        1 -> TileMode.Repeated
        2 -> TileMode.Mirror
        3 -> TileMode.Decal
        else -> TileMode.Clamp
    }
    if (stops == null) {
        return Brush.linearGradient(colors, offset(start), offset(end), mode)
    }
    val colorStops = stops.zip(colors).toTypedArray()
    return Brush.linearGradient(*colorStops, start = offset(start), end = offset(end), tileMode = mode)
}
