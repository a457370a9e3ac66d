/*
 * Loads the strip image of a gallery item through Coil and stores it as an ImageBitmap in a
 * Compose state. The state is set to null when the result is not a BitmapDrawable.
 */
package app.gallery

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import app.dashboard.GalleryViewModel
import coil.imageLoader
import coil.request.ImageRequest
import global.tar.greatsage.data.GalleryItem

class StripBitmapLoader(
    private val item: GalleryItem,
    private val context: Context,
    private val viewModel: GalleryViewModel,
    private val bitmapState: MutableState<Any?>
) {
    suspend operator fun invoke() {
        // Items without a strip are skipped, and the state keeps its current value.
        if (item.strip == null) return
        val request = ImageRequest.Builder(context)
            .data(viewModel.stripUrl(item.id))
            .memoryCacheKey("museum-strip-" + item.id)
            .diskCacheKey("museum-strip-" + item.id)
            .allowHardware(false)
            .build()
        val result = context.imageLoader.execute(request)
        // A missing drawable or one of another type leaves the state null.
        bitmapState.value = (result.drawable as? BitmapDrawable)?.bitmap?.asImageBitmap()
    }
}
