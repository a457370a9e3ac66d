/*
 * Uploads each URI in turn: it reads the file on the IO dispatcher, sends its bytes to the gallery
 * repository under the given topic, and records items or errors in the view model's state. The
 * uploading counter drops by one per URI whether that URI succeeded or failed. At the end
 * uploadTotal resets once the counter is zero, and the source is set again.
 */
package app.dashboard

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class MediaUploader(private val uris: List<Uri>, private val store: GalleryViewModel, private val context: Context, private val topic: String) {
    suspend fun upload() {
        for (uri in uris) {
            @Suppress("UNCHECKED_CAST")
            val result = withContext(Dispatchers.IO) { ImageUploadCall(store, context, uri, null).invokeSuspend(Unit) as Result<PieceFile> }
            result.onSuccess { file ->
                store.repository.uploadGalleryMedia(file.bytes, file.mime, file.name, null, file.takenAt, topic)
                    .onSuccess { item ->
                        // Only append when the upload still belongs to the hall being shown.
                        store.state.update { if (it.hallId == topic) it.copy(items = it.items + item) else it }
                    }.onFailure { e ->
                        store.state.update { it.copy(error = "Upload failed: ${e.message}") }
                    }
            }
            // This call only handles a read failure; on success its return value is ignored.
            result.getOrElse { e ->
                store.state.update { it.copy(error = "Could not read a file: ${e.message}") }
            }
            // With coerceAtLeast a counter already at 0 stays 0 instead of going negative.
            store.state.update { it.copy(uploading = (it.uploading - 1).coerceAtLeast(0)) }
        }
        store.state.update { if (it.uploading == 0) it.copy(uploadTotal = 0) else it }
        // Uses the hall id in state at the end, which may differ from topic if it changed
        // meanwhile.
        store.setSource(store.state.value.hallId)
    }
}
