package global.tar.greatsage.data

import kotlinx.serialization.Serializable

/** Body of a chat request; [sessionKey] defaults to "main". */
@Serializable
data class ChatRequest(
    val message: String,
    val sessionKey: String = "main",
)
