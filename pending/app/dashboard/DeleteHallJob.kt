package app.dashboard

internal suspend fun deleteHallJob(holder: GalleryViewModel, hallId: String) {
    val result = holder.repository.deleteHall(hallId)
    // Unlike the create and item-delete jobs, this passes a message with the result.
    holder.onResult(result, "Hall taken down. Its pieces moved up a level")
}
