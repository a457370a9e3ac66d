// Stands in for: androidx.compose.foundation.BackgroundKt as the compiled-form Java files call it
// (background(Modifier, long colour, Shape) demangled, b = the same, a = background(Modifier, Brush)
// with the default RectangleShape and alpha 1). Colour is its raw long.
@file:JvmName("BackgroundKt")

package compat.compose

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)

fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)

fun background(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush, RectangleShape, 1.0f)

fun a(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush, RectangleShape, 1.0f)

fun background(modifier: Modifier, color: Long): Modifier = modifier.background(color(color), RectangleShape)
