// Stands in for kotlin.io.FilesKt's File.writeText (charset left at its default, UTF-8) under the short
// name fileio.TextFiles.
package fileio

import java.io.File

object TextFiles {
    @JvmStatic
    fun writeText(file: File, text: String) = file.writeText(text)
}
