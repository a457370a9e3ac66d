package app.dashboard

internal suspend fun deleteGalleryItemJob(holder: GalleryViewModel, itemId: String) {
    val result = holder.repository.deleteGalleryItem(itemId)
    // Passes no message along with the result, like createHallJob.
    holder.onResult(result, null)
}
