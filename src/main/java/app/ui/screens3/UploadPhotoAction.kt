/*
 * Uploads one pending attachment and keeps its entry in a shared list state in step with the
 * upload. The entry with the matching uri is flagged as uploading before the call. Afterwards it
 * gets the returned file id, or an error flag. A failed Result and a thrown exception both clear
 * the uploading flag, set the error flag and show a short toast. UploadPhotoAction wraps the same
 * call as a suspend lambda on a coroutine scope.
 */
package app.ui.screens3

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.dashboard.SageChatViewModel

suspend fun uploadPhotoAction(
    viewModel: SageChatViewModel,
    context: Context,
    photo: PendingAttachment,
    photosState: MutableState<List<PendingAttachment>>,
    uri: Uri
) {
    // mark uploading
    photosState.value =
        photosState.value.map {
            // Entries are matched by uri, so every entry with this uri changes. The list is
            // replaced rather than mutated, so state observers see a new value.
            if (it.uri == uri)
                it.copy(isUploading = true, uploadError = false)
            else it
        }
    try {
        val result = viewModel.uploadAttachment(context, photo)
        photosState.value =
            photosState.value.map {
                if (it.uri != uri) return@map it
                // On failure the toast shows at most the first 80 characters of the message, or
                // "unknown" when the message is null.
                result.fold(
                    onSuccess = { fileId ->
                        it.copy(fileId = fileId, isUploading = false, uploadError = false)
                    },
                    onFailure = { err ->
                        Toast.makeText(context, "Upload failed: ${err.message?.take(80) ?: "unknown"}", 0).show()
                        it.copy(isUploading = false, uploadError = true)
                    }
                )
            }
    } catch (err: kotlinx.coroutines.CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being reported as an upload
        // error. An entry cancelled mid-upload keeps its uploading flag.
        throw err
    } catch (err: Exception) {
        // A thrown error gets the same entry state as a failed Result.
        photosState.value =
            photosState.value.map {
                if (it.uri == uri)
                    it.copy(isUploading = false, uploadError = true)
                else it
            }
        Toast.makeText(context, "Upload failed: ${err.message?.take(80) ?: "unknown"}", 0).show()
    }
}

/**
 * The launched block of [uploadPhotoAction] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class UploadPhotoAction(
    private val viewModel: SageChatViewModel,
    private val context: Context,
    private val photo: PendingAttachment,
    private val photosState: MutableState<List<PendingAttachment>>,
    private val uri: Uri,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; invoke just runs uploadPhotoAction with the stored arguments.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        uploadPhotoAction(viewModel, context, photo, photosState, uri)
    }
}
