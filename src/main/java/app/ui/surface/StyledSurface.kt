@file:JvmName("StyledSurface")
package app.ui.surface

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components3.SurfaceStyle

/**
 * Draws the element as a frosted surface of [style]: clipped to its rounded shape, a white fill of
 * the style's alpha and a fine white border. Used by ManualWorkoutScreenKt, in the form of the
 * rooms' glass panels (ui.GlassKit).
 */
fun Modifier.styledSurface(style: SurfaceStyle): Modifier {
    val shape = RoundedCornerShape(style.radius)
    return this
        .clip(shape)
        .background(Color.White.copy(alpha = style.fill))
        .border(1.dp, Color.White.copy(alpha = 0.5f), shape)
}
