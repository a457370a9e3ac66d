// Stands in for Compose's Offset (androidx.compose.ui.geometry.Offset) factory and coordinates
// under the invented name android.support.v4.media.session.Offsets: offset/of build the packed
// Offset long, getX/getY read its coordinates.
@file:JvmName("Offsets")
package android.support.v4.media.session

import androidx.compose.ui.geometry.Offset
import compat.compose.offset as unpack
import compat.compose.rawOffset

fun offset(x: Float, y: Float): Long = rawOffset(Offset(x, y))

fun of(x: Float, y: Float): Long = rawOffset(Offset(x, y))

fun getX(raw: Long): Float = unpack(raw).x

fun getY(raw: Long): Float = unpack(raw).y
