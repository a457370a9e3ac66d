package global.tar.greatsage.ui.screens

import android.net.Uri

/** A file attachment waiting to be sent. */
data class PendingAttachment(
    val uri: Uri,
    val filename: String,
    val mimeType: String,
    val fileId: String? = null,
    val uploading: Boolean = false,
    val failed: Boolean = false,
)
