package app.dashboard

class HallMover(
    private val outer: GalleryViewModel,
    private val hallId: String,
    private val newHallId: String,
) {
    suspend fun run() {
        // Exceptions from moveHall propagate; only a returned result reaches onResult.
        val result = outer.repository.moveHall(hallId, newHallId)
        outer.onResult(result, "Hall moved")
    }
}
