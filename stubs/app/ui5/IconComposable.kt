// Stands in for: material3's Icon (androidx.compose.material3.IconKt.Icon-ww6aTOc, names Java cannot spell)
// under the name app.ui5.IconComposable, as the compiled screens call it: icon and AppIcon with a Painter,
// icon with an ImageVector; the content description, the modifier and the tint as the raw colour long, then
// the composer, the changed flags and the default mask (bit 3 set: the tint is LocalContentColor's).
package app.ui5

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

object IconComposable {
    @JvmStatic
    @Composable
    fun icon(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) = Icon(painter, contentDescription, modifier, Color(tint.toULong()))

    @JvmStatic
    @Composable
    fun icon(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) = Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))

    @JvmStatic
    @Composable
    fun AppIcon(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) = icon(painter, contentDescription, modifier, tint)
}
