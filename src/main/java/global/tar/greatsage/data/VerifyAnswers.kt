/*
 * Holds seven string answers in one record that kotlinx.serialization can encode and decode.
 */
package global.tar.greatsage.data

import kotlinx.serialization.Serializable

@Serializable
data class VerifyAnswers(
    val fullName: String,
    val foundedYear: String,
    val formerName: String,
    val girlfriendName: String,
    val dogName: String,
    val operationName: String,
    val pinCode: String
)
