/*
 * Immutable value pairing an image url with its source url and title; equality compares all three.
 */
package global.tar.greatsage.data

data class ImageResult(val url: String, val sourceUrl: String, val title: String)
