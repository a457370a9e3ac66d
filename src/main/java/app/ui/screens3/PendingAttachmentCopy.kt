package app.ui.screens3

/**
 * PendingAttachment is a data class in its compiled (Java) form; the Kotlin callers change it with
 * copy(name = ...), which a Java method cannot take (as app.dashboard's UiStateCopies does for the
 * UI states). The upload state goes under the names the upload uses: isUploading is uploading,
 * uploadError is failed.
 */
fun PendingAttachment.copy(
    fileId: String? = this.fileId,
    isUploading: Boolean = this.uploading,
    uploadError: Boolean = this.failed,
): PendingAttachment = PendingAttachment(uri, filename, mimeType, fileId, isUploading, uploadError)
