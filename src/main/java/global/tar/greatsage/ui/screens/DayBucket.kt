/*
 * Groups gallery items under one key with a label and sub text.
 */
package global.tar.greatsage.ui.screens

import global.tar.greatsage.data.GalleryItem

internal data class DayBucket(
    val key: String,
    val label: String,
    val sub: String,
    val items: List<GalleryItem>
)
