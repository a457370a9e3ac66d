/*
 * Immutable record pairing current and total counts with a filename.
 */
package global.tar.greatsage.ui.viewmodel

data class UploadProgress(
    val current: Int,
    val total: Int,
    val filename: String
)
