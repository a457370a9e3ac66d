@file:JvmName("ImagePaths")

package graphics

/**
 * Used by the changed-files sheet of ScreenLambda3: an opened path that names an image file is shown as the
 * picture, any other path as its diff text.
 */
private val IMAGE_EXTENSIONS = setOf("png", "jpg", "jpeg", "gif", "webp", "bmp")

fun isImagePath(path: String): Boolean =
    path.substringAfterLast('/').substringAfterLast('.', "").lowercase() in IMAGE_EXTENSIONS
