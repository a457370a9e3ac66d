// Stands in for: androidx.compose.ui.text.TextLayoutResult.getOffsetForPosition, whose Offset
// parameter (a value class) gives it a mangled name in Java; the Offset comes as its packed long.
@file:JvmName("TextLayouts")

package compat.compose

import androidx.compose.ui.text.TextLayoutResult

fun offsetForPosition(layout: TextLayoutResult, position: Long): Int = layout.getOffsetForPosition(offset(position))
