package app.dashboard

/** Moves a gallery item and reports the result. */
class GalleryMoveJob(
    private val owner: GalleryViewModel,
    private val sourceId: String,
    private val targetId: String,
) {
    suspend fun run() {
        // Repository exceptions are not caught here.
        owner.onResult(owner.repository.moveGalleryItem(sourceId, targetId), "Moved")
    }
}
