/*
 * A file-private record of one prompt with its placeholder, Compose keyboard type and an optional
 * comment that defaults to empty.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.ui.text.input.KeyboardType

private data class Question(
    val question: String,
    val placeholder: String,
    val keyboardType: KeyboardType,
    val sageComment: String = ""
)
