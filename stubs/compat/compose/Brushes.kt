// Stands in for: the constructor of androidx.compose.ui.graphics.SolidColor, which the compiled-form
// Java files call as `new SolidColor(colour)` (Java cannot reach it: it takes the Color value class).
// The colour comes in as its raw long.
@file:JvmName("Brushes")

package compat.compose

import androidx.compose.ui.graphics.SolidColor

fun solidColor(value: Long): SolidColor = SolidColor(color(value))
