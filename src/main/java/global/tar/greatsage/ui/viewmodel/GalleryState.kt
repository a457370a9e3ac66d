/*
 * Holds one immutable snapshot of the gallery screen, covering the item list, filter, selection,
 * caption editing, comments and upload; as a data class it is changed through copy(), and its
 * defaults describe an empty, idle start.
 */
package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.data.GalleryComment
import global.tar.greatsage.data.GalleryItem

/**
 * Upload progress is a Float that starts at 0f, and both filter and commentsMediaId are null until
 * set.
 */
data class GalleryState(
    val items: List<GalleryItem> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val filter: String? = null,
    val selectedItem: GalleryItem? = null,
    val captionDraft: String = "",
    val isSavingCaption: Boolean = false,
    val commentsOpen: Boolean = false,
    val commentsMediaId: String? = null,
    val comments: List<GalleryComment> = emptyList(),
    val commentsLoading: Boolean = false,
    val sageIsThinking: Boolean = false,
    val isUploading: Boolean = false,
    val uploadProgress: Float = 0f,
)
