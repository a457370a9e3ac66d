// Stands in for Compose's Offset factory (androidx.compose.ui.geometry.Offset(x, y), the top-level
// OffsetKt.Offset) under the short name android.support.v4.media.session.b_2 that the files use:
// b_2.m(x, y) is the packed Offset long (x in the high 32 bits, y in the low). Only m is written
// here; the class's other short members are not.
@file:JvmName("b_2")
package android.support.v4.media.session

import androidx.compose.ui.geometry.Offset
import compat.compose.rawOffset

fun m(x: Float, y: Float): Long = rawOffset(Offset(x, y))
