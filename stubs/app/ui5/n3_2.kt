// Stands in for: androidx.compose.material3.SurfaceKt's Surface(modifier, shape, color,
// contentColor, tonalElevation, shadowElevation, border, content) under its short name (app.ui5.n3_2),
// with material3's parameters and defaults in the same order, so the compiled
// call (..., Composer, changed, defaults) lines up. Colours come in as raw longs, elevations as Dp
// floats; a null modifier or shape stands for the library's default.
@file:JvmName("n3_2")

package app.ui5

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import compat.compose.color as rawColor

@Composable
fun a(
    modifier: Modifier? = null,
    shape: Shape? = null,
    color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = contentColorFor(rawColor(color)).value.toLong(),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: BorderStroke? = null,
    content: @Composable () -> Any?,
) {
    Surface(
        modifier ?: Modifier,
        shape ?: RectangleShape,
        rawColor(color),
        rawColor(contentColor),
        Dp(tonalElevation),
        Dp(shadowElevation),
        border,
    ) { content() }
}
