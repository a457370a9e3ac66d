/*
 * Uploads each pending attachment that lacks a file id, showing 1-based progress in the UI state,
 * then sends one message carrying every file id with the text and the current language and
 * response mode settings. The first failed upload stops the run: progress is cleared, loading
 * turns off and a failure message marked as from the Sage is appended.
 */
package app.dashboard

import android.content.Context
import app.ui.screens3.ChatMessage
import app.ui.screens3.PendingAttachment

internal class UploadAndSendAttachments(
    private val attachments: List<PendingAttachment>,
    private val viewModel: SageChatViewModel,
    private val context: Context,
    private val text: String
) {
    /** Upload any not-yet-uploaded attachments, then send one turn carrying them all plus [text]. */
    suspend fun run() {
        // 1) Upload (reuse ids for files already on the backend).
        val uploaded = ArrayList<UploadedFile>()
        for ((i, a) in attachments.withIndex()) {
            val existing = a.fileId
            if (existing != null) {
                uploaded.add(UploadedFile(existing, a.mimeType, a.filename))
                continue
            }
            // Progress counts all attachments, so with three where the first is already uploaded,
            // the second shows as 2 of 3.
            uiState.value = uiState.value.copy(uploadProgress = UploadProgress(i + 1, attachments.size, a.filename))
            val id = viewModel.repository.uploadFile(context, a.uri, a.mimeType, a.filename).getOrElse { e ->
                val st = uiState.value
                uiState.value = st.copy(
                    isLoading = false,
                    uploadProgress = null,
                    messages = st.messages + ChatMessage(content = "Failed to upload ${a.filename}: ${e.message}", isFromSage = true)
                )
                return
            }
            uploaded.add(UploadedFile(id, a.mimeType, a.filename))
        }
        uiState.value = uiState.value.copy(uploadProgress = null)
        // Only an empty attachment list ends here, since any failed upload has already returned.
        if (uploaded.isEmpty()) return

        // 2) One turn; a blank text is sent as an empty one.
        val settings = viewModel.settings.settings.value
        viewModel.repository.sendMessageWithAttachments(
            content = if (text.isBlank()) "" else text,
            attachments = uploaded.map { Triple(it.fileId, it.mimeType, it.filename) },
            language = settings.conversationLanguage,
            responseMode = settings.responseMode
        )
    }

    private val uiState get() = viewModel.uiState
}
