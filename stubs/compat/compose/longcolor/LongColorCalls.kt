// Stand-in for compose's Modifier.background(Color, Shape) and material3's Icon(ImageVector, String?, Modifier, Color) in the
// form Kotlin files call them with a colour as its packed Color long (Color2.Light, ColorFactory.fromArgb(...)): they hand on
// to the library with Color(long).
package compat.compose.longcolor

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

/** Modifier.background with [color] as a packed Color long. */
fun Modifier.background(color: Long, shape: Shape): Modifier = background(Color(color.toULong()), shape)

/** material3's Icon with [tint] as a packed Color long. */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) =
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
