/*
 * Holds a strip's grid columns and rows, tile count, tile size and interval.
 */
package global.tar.greatsage.data

data class GalleryStrip(
    val cols: Int,
    val rows: Int,
    val count: Int,
    val tileW: Int,
    val tileH: Int,
    val intervalMs: Long
)
