/*
 * Defines a serializable message with a required type string and optional fields that default to
 * null.
 */
package global.tar.greatsage.data

import kotlinx.serialization.Serializable

/**
 * The null defaults let kotlinx.serialization decode messages that omit any field except type.
 */
@Serializable
data class GatewayMessage(
    val type: String,
    val content: String? = null,
    val sessionId: String? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val token: String? = null,
    val answers: VerifyAnswers? = null
)
