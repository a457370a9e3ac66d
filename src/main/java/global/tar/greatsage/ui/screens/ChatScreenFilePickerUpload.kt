/*
 * Uploads one file-picker attachment through the view model and shows the outcome on its pending
 * entry, matched by uri: the entry is flagged as uploading first, then given the file id, or
 * flagged as failed with a toast.
 */
package global.tar.greatsage.ui.screens

import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.compose.runtime.MutableState

import global.tar.greatsage.ui.viewmodel.ChatViewModel

private suspend fun uploadFilePickerAttachment(
    viewModel: ChatViewModel,
    context: Context,
    attachment: PendingAttachment,
    pendingAttachments: MutableState<List<PendingAttachment>>,
    uri: Uri
) {
    pendingAttachments.value = pendingAttachments.value.map {
        if (it.uri == uri) it.copy(uploading = true, failed = false) else it
    }
    // A failed Result and a thrown exception end the same way: uploading is cleared, failed is
    // set, and a toast shows at most 80 characters of the message.
    try {
        val res = viewModel.uploadAttachment(context, attachment)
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
    } catch (e: Exception) {
        // Clears the uploading flag even when the upload throws.
        pendingAttachments.value = pendingAttachments.value.map {
            if (it.uri == uri) it.copy(uploading = false, failed = true) else it
        }
        val msg = e.message?.take(80) ?: "unknown"
        Toast.makeText(context, "Upload failed: $msg", Toast.LENGTH_SHORT).show()
    }
}
