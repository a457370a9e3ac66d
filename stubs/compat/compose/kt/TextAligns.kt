// Stands in for: androidx.compose.ui.text.style.TextAlign's constructor (box-impl of the value class) as the Kotlin
// files written in compiled form call it, TextAlignment(n) with the raw int (1 Left, 2 Right, 3 Center, 4 Justify,
// 5 Start, 6 End); the constructor is internal to Kotlin callers, so the raw value is matched to the constant.
package compat.compose.kt

import androidx.compose.ui.text.style.TextAlign

fun TextAlignment(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
