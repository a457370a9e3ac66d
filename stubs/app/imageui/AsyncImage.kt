// Stands in for Coil's AsyncImage composable (coil.compose.AsyncImage, the singleton image loader) under the
// name app.imageui.AsyncImage.show that the compiled callers use: the model (an ImageRequest or its data), the
// description, the modifier, a placeholder painter, the content scale, the alpha and the colour filter, drawn by
// Coil's AsyncImage itself. The trailing changed/defaults ints of the compiled call are the composer's.
package app.imageui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object AsyncImage {
    @JvmStatic
    fun show(
        model: Any?, contentDescription: String?, modifier: Modifier?, placeholder: Painter?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            coil.compose.AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                placeholder = placeholder,
                contentScale = contentScale ?: ContentScale.Fit,
                // The compiled calls mark alpha as defaulted (bit 7 of the defaults, Coil's alpha slot) and pass 0.0 in it.
                alpha = if (defaults and 0x80 != 0) androidx.compose.ui.graphics.DefaultAlpha else alpha,
                colorFilter = colorFilter,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
