package app.ui.forge

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.code.ui.ImageToDataUri
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.readUris(uris: List<Uri>, context: Context, output: SnapshotStateList<String>) {
    for (uri in uris) {
        val result = ImageToDataUri(context, uri)
        // Null results are skipped; the rest are appended in uri order to existing output.
        result?.let { output.add(it) }
    }
}
