package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The black box's image upload, used by UploadTaskInvoker mode 0: the picked image's bytes, its MIME type and file
 * name, and a callback for the stored image's address: marks the state uploading, uploads through the repository,
 * then ends the uploading and hands [onResult] the image's URL, or null when the upload failed (a failure leaves
 * the error as it is). The continuation argument is unused.
 */
class BlackBoxImageUploader(
    private val viewModel: CatalogViewModel,
    private val bytes: ByteArray,
    private val mimeType: String,
    private val filename: String,
    private val onResult: (String?) -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        state.value = BlackBoxUiState.`copy$default`(state.value as BlackBoxUiState, null, false, false, true, null, false, null, 0x77)
        viewModel.repository.uploadBlackBoxImage(bytes, mimeType, filename).fold(
            onSuccess = { url ->
                state.value = BlackBoxUiState.`copy$default`(state.value as BlackBoxUiState, null, false, false, false, null, false, null, 0x77)
                onResult(url)
            },
            onFailure = {
                state.value = BlackBoxUiState.`copy$default`(state.value as BlackBoxUiState, null, false, false, false, null, false, null, 0x77)
                onResult(null)
            },
        )
    }
}
