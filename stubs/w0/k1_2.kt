// Stands in for: androidx.compose.material3.IconKt under its short name (w0.k1_2, also written
// app.ui5.k1_2): b = Icon(ImageVector, ...), a = Icon(Painter, ...), with material3's parameters and
// defaults in the same order, so the compiled call (..., Composer, changed, defaults) lines up.
// The tint comes in as its raw long; a null modifier stands for the default Modifier.
@file:JvmName("k1_2")

package w0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import compat.compose.color

@Composable
fun b(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier? = null,
    tint: Long = LocalContentColor.current.value.toLong(),
) {
    Icon(imageVector, contentDescription, modifier ?: Modifier, color(tint))
}

@Composable
fun a(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier? = null,
    tint: Long = LocalContentColor.current.value.toLong(),
) {
    Icon(painter, contentDescription, modifier ?: Modifier, color(tint))
}
