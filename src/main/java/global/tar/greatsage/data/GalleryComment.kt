/*
 * Immutable record of one comment, compared field by field as a Kotlin data class; createdAt is
 * kept as an unparsed String.
 */
package global.tar.greatsage.data

data class GalleryComment(
    val id: String,
    val content: String,
    val isSage: Boolean,
    val createdAt: String
)
