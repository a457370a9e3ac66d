// Stands in for Coil's AsyncImage composable under the name app.image.AsyncImages.asyncImage that the compiled
// callers use (the same call as app.imageui.AsyncImage.show, which draws it).
package app.image

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.imageui.AsyncImage

object AsyncImages {
    @JvmStatic
    fun asyncImage(
        model: Any?, contentDescription: String?, modifier: Modifier?, placeholder: Painter?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?,
        composer: Composer, changed: Int, defaults: Int,
    ) = AsyncImage.show(model, contentDescription, modifier, placeholder, contentScale, alpha, colorFilter, composer, changed, defaults)
}
