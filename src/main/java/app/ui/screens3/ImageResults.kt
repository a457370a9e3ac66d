@file:JvmName("ImageResultsKt")

package app.ui.screens3

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * A row of image results, used by its compiled caller (ForwardingComposable kind 9): each item (an
 * image address or file) as a square picture, the row scrolling sideways.
 */
@Composable
fun ImageResultRow(items: List<*>) {
    Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items.forEach { AsyncImage(model = it, contentDescription = null, modifier = Modifier.size(96.dp), contentScale = ContentScale.Crop) }
    }
}
