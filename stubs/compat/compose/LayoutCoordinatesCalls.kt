// Stands in for: androidx.compose.ui.layout.LayoutCoordinates' size getter and localToWindow /
// windowToLocal, whose IntSize / Offset value classes give them mangled names in Java; the compiled
// files read them under short names (o = size, d = localToWindow, E = windowToLocal). Offsets and the
// size come and go as their packed longs (x / width in the high 32 bits).
@file:JvmName("LayoutCoordinatesCalls")

package compat.compose

import androidx.compose.ui.layout.LayoutCoordinates

/** LayoutCoordinates.size as the packed IntSize long. */
fun size(coordinates: LayoutCoordinates): Long =
    (coordinates.size.width.toLong() shl 32) or (coordinates.size.height.toLong() and 0xFFFFFFFFL)

fun localToWindow(coordinates: LayoutCoordinates, relativeToLocal: Long): Long =
    rawOffset(coordinates.localToWindow(offset(relativeToLocal)))

fun windowToLocal(coordinates: LayoutCoordinates, relativeToWindow: Long): Long =
    rawOffset(coordinates.windowToLocal(offset(relativeToWindow)))
