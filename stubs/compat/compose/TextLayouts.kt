// Stands in for: androidx.compose.ui.text.TextLayoutResult.getOffsetForPosition, whose Offset
// parameter (a value class) gives it a mangled name in Java; the Offset comes as its packed long.
@file:JvmName("TextLayouts")

package compat.compose

import androidx.compose.ui.text.TextLayoutResult

fun offsetForPosition(layout: TextLayoutResult, position: Long): Int = layout.getOffsetForPosition(offset(position))

// Stands in for: TextLayoutResult.size (an IntSize value class, read by the compiled callers as its
// packed long: width in the upper 32 bits, height in the lower).
fun packedSize(layout: TextLayoutResult): Long =
    (layout.size.width.toLong() shl 32) or (layout.size.height.toLong() and 0xFFFFFFFFL)
