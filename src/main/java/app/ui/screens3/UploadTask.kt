/*
 * Uploads one pending attachment and reflects it in the shared chip list, matching chips by uri.
 * The chips are marked uploading first, then given the file id or an error flag. Each write
 * replaces the whole list.
 */
package app.ui.screens3

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import app.dashboard.SageChatViewModel

internal suspend fun UploadTask(
    viewModel: SageChatViewModel, context: Context,
    pendingItem: PendingAttachment, items: MutableState<List<PendingAttachment>>, uri: Uri
) {
    // Mark the chip as uploading
    items.value = items.value.map {
        if (it.uri == uri) it.copy(isUploading = true, uploadError = false) else it
    }

    // Upload the attachment; a thrown exception counts as a failed result
    val result = try {
        viewModel.uploadAttachment(context, pendingItem)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops; other exceptions become a failed
        // Result.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    // Write the result back to the matching chip
    items.value = items.value.map { item ->
        if (item.uri != uri) return@map item
        
        val err = result.exceptionOrNull()
        if (err == null) {
            item.copy(isUploading = false, fileId = result.getOrNull(), uploadError = false)
        } else {
            // Keeps at most 80 characters of the message, or unknown when the message is null.
            val msg = err.message?.take(80) ?: "unknown"
            Toast.makeText(context, "Upload failed: $msg", Toast.LENGTH_SHORT).show()
            item.copy(isUploading = false, uploadError = true)
        }
    }
}
