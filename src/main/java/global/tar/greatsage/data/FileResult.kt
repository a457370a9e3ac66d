/*
 * Holds a file's URL, filename, format and title together as one value.
 */
package global.tar.greatsage.data

data class FileResult(
    val url: String,
    val filename: String,
    val format: String,
    val title: String,
)
