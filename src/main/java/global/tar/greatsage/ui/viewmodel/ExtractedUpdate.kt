/*
 * Immutable pair of text and a free-form kind string, neither validated.
 */
package global.tar.greatsage.ui.viewmodel

data class ExtractedUpdate(
    val text: String,
    val kind: String,
)
