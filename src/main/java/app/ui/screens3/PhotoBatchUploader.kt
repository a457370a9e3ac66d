package app.ui.screens3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.dashboard.SystemViewModel
import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun photoBatchUploader(
    uris: List<Uri>,
    batchLimit: Int,
    uploadedPhotos: SnapshotStateList<ProofImage>,
    context: Context,
    quest: SystemQuest,
    api: SystemViewModel,
    busyState: MutableState<Boolean>,
    errorState: MutableState<String?>
) {
    // At most batchLimit uris are tried, the list never grows past 6, and uris already present are
    // skipped.
    val picked = uris.take(batchLimit)
    for (uri in picked) {
        if (uploadedPhotos.size >= 6) break
        if (uploadedPhotos.any { it.uri == uri }) continue
        busyState.value = true
        // Cleared for each uri, so only the error from the last attempted uri stays visible.
        errorState.value = null
        try {
            val contentType = context.contentResolver.getType(uri) ?: "image/jpeg"
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            if (bytes == null) {
                errorState.value = "Could not read image"
                continue
            }
            // Example: quest 42 with two photos already gives proof_42_<millis>_2.jpg.
            val filename = "proof_${quest.id}_${System.currentTimeMillis()}_${uploadedPhotos.size}.jpg"
            val id = withContext(Dispatchers.IO) {
                (app.dashboard.UploadImageCall(api, filename, contentType, null, bytes) as suspend kotlinx.coroutines.CoroutineScope.() -> String?)(this)
            }
            // Size is checked again because the shared list may have changed while the upload
            // suspended.
            if (id != null && uploadedPhotos.size < 6) {
                uploadedPhotos.add(ProofImage(uri, id))
            } else if (id == null) {
                errorState.value = "Upload failed — check network and retry"
            }
        } catch (e: Exception) {
            errorState.value = e.message ?: "Upload error"
        }
    }
    // Reset once after the loop, including when the limit of 6 stops it early.
    busyState.value = false
}
