/*
 * Immutable value of three plain strings; polarity is free text, never checked.
 */
package global.tar.greatsage.ui.viewmodel

data class ExtractedSignal(
    val name: String,
    val description: String,
    val polarity: String,
)
