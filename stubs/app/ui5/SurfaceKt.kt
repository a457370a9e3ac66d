// Stands in for: androidx.compose.material3.SurfaceKt's Surface(modifier, shape, color, contentColor,
// tonalElevation, shadowElevation, border, content) under the name app.ui5.SurfaceKt (Surface / surface),
// the same call as the short-named app.ui5.n3_2.a, which it hands on to: same parameters and defaults,
// so the compiled call (..., Composer, changed, defaults) lines up. Colours as raw longs, elevations as Dp floats.
@file:JvmName("SurfaceKt")

package app.ui5

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import compat.compose.color as rawColor

@Composable
fun Surface(
    modifier: Modifier? = null,
    shape: Shape? = null,
    color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = contentColorFor(rawColor(color)).value.toLong(),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: BorderStroke? = null,
    content: @Composable () -> Any?,
) = a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)

@Composable
fun surface(
    modifier: Modifier? = null,
    shape: Shape? = null,
    color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = contentColorFor(rawColor(color)).value.toLong(),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: BorderStroke? = null,
    content: @Composable () -> Any?,
) = a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)
