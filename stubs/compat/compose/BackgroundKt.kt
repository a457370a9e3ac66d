// Stands in for: androidx.compose.foundation.BackgroundKt as the compiled-form Java files call it
// (background(Modifier, long colour, Shape) demangled, b = the same). Colour is its raw long.
@file:JvmName("BackgroundKt")

package compat.compose

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)

fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)

fun background(modifier: Modifier, color: Long): Modifier = modifier.background(color(color), RectangleShape)
