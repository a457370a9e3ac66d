package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * An image of the chat (a generated image's URL) loaded into [modifier]'s bounds, cropped to fill
 * them. Lost from the first commit; written from its caller (the generated-image card).
 */
@Composable
fun chatImage(url: String, modifier: Modifier, contentDescription: String?) {
    AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, contentScale = ContentScale.Crop)
}
