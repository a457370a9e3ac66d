// Stands in for: nothing by itself; the raw-value conversions the short-named Compose adapters in
// stubs/ share. Color, Offset, Size and TextUnit arrive from Java as the long the value classes wrap;
// these rebuild the real value with the library's own public factories.
@file:JvmName("Units")

package compat.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** The unit-type bits of a packed TextUnit (TextUnitType.Sp / Em). */
private const val UNIT_SP = 0x1_0000_0000L
private const val UNIT_EM = 0x2_0000_0000L
private const val UNIT_MASK = 0xFF_0000_0000L

fun color(raw: Long): Color = Color(raw.toULong())

fun textUnit(raw: Long): TextUnit {
    val value = Float.fromBits(raw.toInt())
    return when (raw and UNIT_MASK) {
        UNIT_SP -> value.sp
        UNIT_EM -> value.em
        else -> TextUnit.Unspecified
    }
}

fun offset(raw: Long): Offset = Offset(Float.fromBits((raw ushr 32).toInt()), Float.fromBits(raw.toInt()))

fun size(raw: Long): Size = Size(Float.fromBits((raw ushr 32).toInt()), Float.fromBits(raw.toInt()))

fun rawOffset(value: Offset): Long = (value.x.toRawBits().toLong() shl 32) or (value.y.toRawBits().toLong() and 0xFFFFFFFFL)

fun rawSize(value: Size): Long = (value.width.toRawBits().toLong() shl 32) or (value.height.toRawBits().toLong() and 0xFFFFFFFFL)

/** TextOverflow from the int it wraps (Clip = 1, Ellipsis = 2, Visible = 3). */
fun textOverflow(raw: Int): TextOverflow = when (raw) {
    TextOverflow.Ellipsis.hashCode() -> TextOverflow.Ellipsis
    TextOverflow.Visible.hashCode() -> TextOverflow.Visible
    else -> TextOverflow.Clip
}
