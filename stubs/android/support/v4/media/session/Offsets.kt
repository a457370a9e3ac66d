// Stands in for Compose's Offset (androidx.compose.ui.geometry.Offset) coordinates
// under the invented name android.support.v4.media.session.Offsets: getX/getY read the coordinates
// of the packed Offset long.
@file:JvmName("Offsets")
package android.support.v4.media.session

import compat.compose.offset as unpack

fun getX(raw: Long): Float = unpack(raw).x

fun getY(raw: Long): Float = unpack(raw).y
