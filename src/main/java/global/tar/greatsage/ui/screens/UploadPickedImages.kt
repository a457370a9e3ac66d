/*
 * Reads each picked image through the content resolver and uploads its bytes via the view model.
 * It then appends the local URI with the returned remote URL to the shared list, and reports
 * progress and errors through the two mutable states.
 */
package global.tar.greatsage.ui.screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import global.tar.greatsage.data.SystemQuest
import global.tar.greatsage.ui.viewmodel.SystemViewModel

/**
 * Uploads up to [room] of the picked images as quest proof, skipping ones already added
 * and keeping at most six images in total.
 */
internal suspend fun uploadPickedImages(
    uris: List<Uri>,
    room: Int,
    images: SnapshotStateList<ProofImage>,
    context: Context,
    quest: SystemQuest,
    viewModel: SystemViewModel,
    uploading: MutableState<Boolean>,
    localError: MutableState<String?>,
) {
    // Skipped URIs still use up slots from room, so duplicates lower the number uploaded.
    uris.take(room).forEach { uri ->
        if (images.size >= 6 || images.any { it.localUri == uri }) return@forEach
        uploading.value = true
        localError.value = null
        try {
            val mime = context.contentResolver.getType(uri) ?: "image/jpeg"
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                ?: error("Could not read image")
            val filename = "proof_${quest.id}_${System.currentTimeMillis()}_${images.size}.jpg"
            val remoteUrl = viewModel.uploadProofImage(bytes, mime, filename)
                ?: error("Upload failed — check network and retry")
            // Checked again after the suspending upload, so the six-image cap holds even if the
            // list changed while waiting.
            if (images.size < 6) images.add(ProofImage(uri, remoteUrl))
        } catch (e: Exception) {
            // Errors don't stop the loop, and each attempt clears localError first, so only a
            // failure on the last attempted URI stays set.
            localError.value = e.message ?: "Upload error"
        }
    }
    uploading.value = false
}
