// Stands in for Compose foundation's Modifier.border(width, color, shape) (BorderKt) under the invented name
// app.borders.ComposeHelpers, as the music playlist page calls it: borderWithColor takes the raw Dp (float) and Color (long).
@file:Suppress("unused")

package app.borders

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object ComposeHelpers {
    @JvmStatic fun borderWithColor(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(Dp(width), Color(color.toULong()), shape)
}
