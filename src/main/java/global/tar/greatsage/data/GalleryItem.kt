/*
 * Holds one gallery entry, either a video (type "video") or another kind, with optional size,
 * duration and strip data.
 */
package global.tar.greatsage.data

data class GalleryItem(
    val id: String,
    val type: String,
    val filename: String,
    val caption: String?,
    val sageSummary: String?,
    val width: Int?,
    val height: Int?,
    val fileSize: Long,
    val takenAt: String,
    val uploadedAt: String,
    val hallId: String? = null,
    val durationMs: Long? = null,
    val strip: GalleryStrip? = null,
    val ready: Boolean = false
) {
    val isVideo: Boolean get() = type == "video"

    /**
     * Falls back to 1 when either dimension is null or not positive, so 1920 by 1080 gives about
     * 1.78.
     */
    val aspect: Float
        get() = if ((width ?: 0) > 0 && (height ?: 0) > 0) width!!.toFloat() / height!! else 1f
}
