/*
 * Uploads one camera attachment through the view model. Its pending entry is first flagged as
 * uploading, then either given the returned file id or flagged as failed with a toast. Entries are
 * matched by uri, so all entries with that uri change together.
 */
package global.tar.greatsage.ui.screens

import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.compose.runtime.MutableState

import global.tar.greatsage.ui.viewmodel.ChatViewModel

private suspend fun uploadCameraAttachment(
    viewModel: ChatViewModel,
    context: Context,
    attachment: PendingAttachment,
    pendingAttachments: MutableState<List<PendingAttachment>>,
    uri: Uri
) {
    pendingAttachments.value = pendingAttachments.value.map {
        if (it.uri == uri) it.copy(uploading = true, failed = false) else it
    }
    // A thrown exception becomes a failed Result, so both kinds of failure share the one update
    // below.
    val res = try {
        viewModel.uploadAttachment(context, attachment)
    } catch (e: Exception) {
        Result.failure(e)
    }
    pendingAttachments.value = pendingAttachments.value.map {
        when {
            it.uri != uri -> it
            res.isSuccess -> it.copy(fileId = res.getOrThrow(), uploading = false, failed = false)
            else -> {
                val msg = res.exceptionOrNull()?.message?.take(80) ?: "unknown"
                Toast.makeText(context, "Upload failed: $msg", Toast.LENGTH_SHORT).show()
                it.copy(uploading = false, failed = true)
            }
        }
    }
}
