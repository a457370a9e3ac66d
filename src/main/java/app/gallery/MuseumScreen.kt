package app.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.GalleryState
import app.dashboard.GalleryViewModel
import coil.compose.AsyncImage
import global.tar.greatsage.data.GalleryHall
import global.tar.greatsage.data.GalleryItem

/**
 * The museum screen (MuseumScreenKt). Lost from the first commit; written from its callers: the
 * app's content lambda shows [GalleryScreen] for the gallery destination with the app's
 * GalleryViewModel; the other compiled screens read [HEADER_HEIGHT] (the header's height, dp) and
 * [spacing] (the gap between the pieces on a wall, dp) as plain floats.
 */

/** Height of the museum's header bar, in dp. */
@JvmField
val HEADER_HEIGHT: Float = 56f

/** Gap between neighbouring pieces and halls, in dp. */
@JvmField
val spacing: Float = 8f

/**
 * The hall shown by [viewModel]: its name (the entrance when none) with a way back to the parent
 * hall, the child halls to walk into, and the hall's pieces as thumbnails that open in the
 * system's viewer. Loading, upload progress, the last notice and any error show above the wall.
 */
@Composable
fun GalleryScreen(viewModel: GalleryViewModel) {
    val state: GalleryState by viewModel.state.collectAsState()
    val context = LocalContext.current
    val hall: GalleryHall? = state.findHall()
    @Suppress("UNCHECKED_CAST")
    val halls = state.childHalls() as List<GalleryHall>
    @Suppress("UNCHECKED_CAST")
    val items = state.items as List<GalleryItem>

    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier.fillMaxWidth().height(HEADER_HEIGHT.dp).padding(horizontal = spacing.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (state.hallId != null) {
                TextButton(onClick = { viewModel.setSource(hall?.parentId) }) { Text("Back") }
            }
            Text(hall?.name ?: "Museum", fontSize = 20.sp, modifier = Modifier.weight(1f))
        }
        if (state.isLoading) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        if (state.uploadTotal > 0) {
            Text("Uploading ${state.uploading} of ${state.uploadTotal}", Modifier.padding(spacing.dp))
        }
        state.notice?.let { Text(it, Modifier.padding(spacing.dp)) }
        state.error?.let { Text(it, Modifier.padding(spacing.dp)) }

        LazyVerticalGrid(
            columns = GridCells.Adaptive(110.dp),
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(spacing.dp),
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
        ) {
            items(halls, key = { "hall:" + it.id }) { child ->
                Box(
                    Modifier.aspectRatio(1f)
                        .background(androidx.compose.ui.graphics.Color.Gray.copy(alpha = 0.25f))
                        .clickable { viewModel.setSource(child.id) }
                        .padding(spacing.dp),
                    contentAlignment = Alignment.BottomStart,
                ) {
                    child.coverId?.let { cover ->
                        AsyncImage(
                            model = viewModel.thumbUrl(cover),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                    Text("${child.name} · ${child.items}")
                }
            }
            items(items, key = { "item:" + it.id }) { item ->
                AsyncImage(
                    model = viewModel.thumbUrl(item.id),
                    contentDescription = item.caption ?: item.filename,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.aspectRatio(1f).clickable { viewModel.openItem(context, item) },
                )
            }
            if (!state.isLoading && halls.isEmpty() && items.isEmpty()) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Text("This hall is empty.", Modifier.padding(spacing.dp))
                }
            }
        }
    }
}

/**
 * The corridor's entry (lost from the first commit; written from its restart in ComposableSlot, the
 * corridor's item): a full-width tile that runs [onClick].
 */
@Composable
fun corridorItem(onClick: () -> Unit) {
    androidx.compose.material3.Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        androidx.compose.material3.Text("Corridor", Modifier.padding(16.dp), style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
    }
}
