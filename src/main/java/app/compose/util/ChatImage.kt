package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.components3.ChatImageSingletons
import coil.compose.SubcomposeAsyncImage

/**
 * An image of the chat (a generated image's URL) loaded into [modifier]'s bounds, cropped to fill
 * them. Used by the generated-image card. While it loads it shows the dither, and "Image unavailable"
 * when it fails (ChatImageSingletons' loading and error slots).
 */
@Composable
fun chatImage(url: String, modifier: Modifier, contentDescription: String?) {
    SubcomposeAsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        loading = { ChatImageSingletons.placeholderContent.invoke(this, it, currentComposer, 0) },
        error = { ChatImageSingletons.errorContent.invoke(this, it, currentComposer, 0) },
    )
}
