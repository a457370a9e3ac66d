package global.tar.greatsage.ui.screens

import global.tar.greatsage.data.FileResult
import global.tar.greatsage.data.ImageResult
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.ui.viewmodel.ToolStep

/**
 * replyTo holds the whole quoted message rather than an id. timestamp is read at construction, so
 * copy() keeps the original time.
 */
data class ChatMessage(
    val content: String,
    val isFromSage: Boolean,
    val timestamp: Long = System.currentTimeMillis(),
    val images: List<ImageResult>? = null,
    val files: List<FileResult>? = null,
    val replyTo: ChatMessage? = null,
    val toolSteps: List<ToolStep> = emptyList(),
    // Action options offered with this message; null for normal replies.
    val actions: List<SageEvent.ActionOption>? = null,
    // The action option the user picked, if any.
    val chosenAction: String? = null,
    // Attachments the user added to this message.
    val attachments: List<PendingAttachment> = emptyList(),
)
