package global.tar.greatsage.data

import kotlinx.serialization.Serializable

/**
 * A reply from the chat: its text in [content],
 * and whether it is the last one ([done], true unless sent otherwise).
 */
@Serializable
data class ChatResponse(
    val content: String,
    val done: Boolean = true,
)
