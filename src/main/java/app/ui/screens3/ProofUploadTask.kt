/*
 * Reads the picked image's bytes, uploads them off the main thread, and records the resulting URL
 * beside the local uri in the shared list. Every failure ends as a message in status rather than
 * as an exception.
 */
package app.ui.screens3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import global.tar.greatsage.data.SystemQuest
import app.dashboard.SystemViewModel
import app.dashboard.UploadImageCall
import kotlinx.coroutines.CoroutineScope

// Uploads one chosen photo and attaches it to the quest's proof images (at most six).
// Clears busy no matter how it ends.
class ProofUploadTask(
    private val context: Context,
    private val uri: Uri,
    private val quest: SystemQuest,
    private val images: SnapshotStateList<ProofImage>,
    private val uploader: SystemViewModel,
    private val status: MutableState<String?>,
    private val busy: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val mime = context.contentResolver.getType(uri) ?: "image/jpeg"
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            if (bytes != null) {
                // The count suffix keeps names distinct within one millisecond: with two images
                // held, the name ends _2.jpg.
                val name = "proof_${quest.id}_${System.currentTimeMillis()}_${images.size}.jpg"
                // The upload runs on Dispatchers.IO, and the cast lets withContext accept
                // UploadImageCall as its block.
                val url = kotlinx.coroutines.withContext(
                    kotlinx.coroutines.Dispatchers.IO,
                    UploadImageCall(uploader, name, mime, null, bytes) as suspend CoroutineScope.() -> String?
                )
                if (url == null) {
                        status.value = "Upload failed — check network and retry"
                } else if (images.size < 6) {
                        images.add(ProofImage(uri, url))
                }
            } else {
                    status.value = "Could not read image"
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
                // Rethrown so the Exception catch below does not turn cancellation into a status
                // message.
                throw e
        } catch (e: Exception) {
                status.value = e.message ?: "Upload error"
        } finally {
                busy.value = false
        }
    }
}
