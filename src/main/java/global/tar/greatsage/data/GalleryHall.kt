package global.tar.greatsage.data

/** A gallery hall with its item and child-hall counts and its cover. */
data class GalleryHall(
    val id: String,
    val parentId: String?,
    val name: String,
    val items: Int,            // number of items
    val halls: Int,            // number of child halls
    val coverId: String?,
    val coverType: String?,
)
